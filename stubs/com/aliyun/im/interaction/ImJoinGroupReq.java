// Stand-in for the IM SDK's ImJoinGroupReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 加入群请求
 */
@Keep
public final class ImJoinGroupReq {
    public String groupId = "";

    public ImJoinGroupReq() {}

    public ImJoinGroupReq(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImJoinGroupReq{" +
                "groupId=" + groupId +
                "}";
    }
}
