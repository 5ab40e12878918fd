/*
 * Response wrapping a single ImGroupInfo record; it is null after the no-argument constructor, and
 * toString then prints groupInfo=null.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

@Keep
public final class ImQueryGroupRsp {
/* record */ public ImGroupInfo groupInfo;

    public ImQueryGroupRsp() {}

    public ImQueryGroupRsp(ImGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ImGroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    @Override
    public String toString() {
        return "ImQueryGroupRsp{" +
                "groupInfo=" + groupInfo +
                "}";
    }
}
