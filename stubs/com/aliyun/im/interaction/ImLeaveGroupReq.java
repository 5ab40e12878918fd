// Stand-in for the IM SDK's ImLeaveGroupReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 离开群请求
 */
@Keep
public final class ImLeaveGroupReq {
    public String groupId = "";

    public ImLeaveGroupReq() {}

    public ImLeaveGroupReq(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImLeaveGroupReq{" +
                "groupId=" + groupId +
                "}";
    }
}
