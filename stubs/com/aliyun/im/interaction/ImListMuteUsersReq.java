// Stand-in for the IM SDK's ImListMuteUsersReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 查询群禁言用户请求
 */
@Keep
public final class ImListMuteUsersReq {
    public String groupId = "";

    public ImListMuteUsersReq() {}

    public ImListMuteUsersReq(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImListMuteUsersReq{" +
                "groupId=" + groupId +
                "}";
    }
}
