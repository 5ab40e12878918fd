// Stand-in for the IM SDK's ImCancelMuteAllReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 取消全员禁言请求
 */
@Keep
public final class ImCancelMuteAllReq {
    public String groupId = "";

    public ImCancelMuteAllReq() {}

    public ImCancelMuteAllReq(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImCancelMuteAllReq{" +
                "groupId=" + groupId +
                "}";
    }
}
