// Stand-in for the IM SDK's ImListRecentMessageReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 拉取最近消息请求
 */
@Keep
public final class ImListRecentMessageReq {
    public String groupId = "";

    public ImListRecentMessageReq() {}

    public ImListRecentMessageReq(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImListRecentMessageReq{" +
                "groupId=" + groupId +
                "}";
    }
}
