// Stand-in for the IM SDK's ImListRecentGroupUserReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 拉取最近进群的用户请求
 */
@Keep
public final class ImListRecentGroupUserReq {
    public String groupId = "";

    public ImListRecentGroupUserReq() {}

    public ImListRecentGroupUserReq(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImListRecentGroupUserReq{" +
                "groupId=" + groupId +
                "}";
    }
}
