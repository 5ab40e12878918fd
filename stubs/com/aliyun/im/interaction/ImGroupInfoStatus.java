// Stand-in for the IM SDK's ImGroupInfoStatus, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 群信息变化: the group's information after the change
 */
@Keep
public final class ImGroupInfoStatus {
    public ImGroupInfo groupInfo;

    public ImGroupInfoStatus() {}

    public ImGroupInfoStatus(ImGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ImGroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    @Override
    public String toString() {
        return "ImGroupInfoStatus{" +
                "groupInfo=" + groupInfo +
                "}";
    }
}
