// Stand-in for the IM SDK's ImSendMessageToGroupRsp, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 发送群消息响应
 */
@Keep
public final class ImSendMessageToGroupRsp {
    public String messageId = "";

    public ImSendMessageToGroupRsp() {}

    public ImSendMessageToGroupRsp(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "ImSendMessageToGroupRsp{" +
                "messageId=" + messageId +
                "}";
    }
}
