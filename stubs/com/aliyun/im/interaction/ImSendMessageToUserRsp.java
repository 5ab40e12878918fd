// Stand-in for the IM SDK's ImSendMessageToUserRsp, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 发送单聊消息响应
 */
@Keep
public final class ImSendMessageToUserRsp {
    public String messageId = "";

    public ImSendMessageToUserRsp() {}

    public ImSendMessageToUserRsp(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "ImSendMessageToUserRsp{" +
                "messageId=" + messageId +
                "}";
    }
}
