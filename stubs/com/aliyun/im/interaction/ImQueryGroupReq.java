// Stand-in for the IM SDK's ImQueryGroupReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 查询群信息请求
 */
@Keep
public final class ImQueryGroupReq {
    public String groupId = "";

    public ImQueryGroupReq() {}

    public ImQueryGroupReq(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImQueryGroupReq{" +
                "groupId=" + groupId +
                "}";
    }
}
