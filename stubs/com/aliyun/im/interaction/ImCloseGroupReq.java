// Stand-in for the IM SDK's ImCloseGroupReq, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 关闭群请求
 */
@Keep
public final class ImCloseGroupReq {
    public String groupId = "";

    public ImCloseGroupReq() {}

    public ImCloseGroupReq(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "ImCloseGroupReq{" +
                "groupId=" + groupId +
                "}";
    }
}
