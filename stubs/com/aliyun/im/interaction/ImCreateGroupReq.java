// Stand-in for the IM SDK's ImCreateGroupReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 创建群请求
 */
@Keep
public final class ImCreateGroupReq {
    public String groupName = "";
    public String groupMeta = "";

    public ImCreateGroupReq() {}

    public ImCreateGroupReq(String groupName, String groupMeta) {
        this.groupName = groupName;
        this.groupMeta = groupMeta;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getGroupMeta() {
        return this.groupMeta;
    }

    @Override
    public String toString() {
        return "ImCreateGroupReq{" +
                "groupName=" + groupName + "," +
                "groupMeta=" + groupMeta +
                "}";
    }
}
