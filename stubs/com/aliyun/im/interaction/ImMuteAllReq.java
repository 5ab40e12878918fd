// Stand-in for the IM SDK's ImMuteAllReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 全员禁言请求
 */
@Keep
public final class ImMuteAllReq {
    public String groupId = "";

    public ImMuteAllReq() {}

    public ImMuteAllReq(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImMuteAllReq{" +
                "groupId=" + groupId +
                "}";
    }
}
