// Stand-in for the IM SDK's ImCreateGroupRsp, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 创建群响应
 */
@Keep
public final class ImCreateGroupRsp {
    public String groupId = "";

    public ImCreateGroupRsp() {}

    public ImCreateGroupRsp(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImCreateGroupRsp{" +
                "groupId=" + groupId +
                "}";
    }
}
