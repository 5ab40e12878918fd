// Stand-in for the IM SDK's ImJoinGroupRsp, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 加入群响应
 */
@Keep
public final class ImJoinGroupRsp {
    public ImGroupInfo groupInfo;

    public ImJoinGroupRsp() {}

    public ImJoinGroupRsp(ImGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ImGroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    @Override
    public String toString() {
        return "ImJoinGroupRsp{" +
                "groupInfo=" + groupInfo +
                "}";
    }
}
