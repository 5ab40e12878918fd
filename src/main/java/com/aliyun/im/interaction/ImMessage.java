/*
 * One message: group id, message id, an int type, the sending ImUser, the string payload, a
 * sequence number, a timestamp and a level. The eight-argument constructor sets every field, the
 * getters return them unchanged, and toString prints them all, including the nested sender. The
 * same record shape is used in the message lists of ImListMessageRsp and ImListRecentMessageRsp.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 消息类，代表1条消息
 */
@Keep
public final class ImMessage {
    public String groupId = "";
    public String messageId = "";
/* int32 */ public int type = 0;
/* record */ public ImUser sender;
    public String data = "";
    public long seqnum = 0;
    public long timestamp = 0;
    public ImMessageLevel level = ImMessageLevel.NORMAL;

    public ImMessage() {}

    public ImMessage(String groupId, String messageId, int type, ImUser sender, String data, long seqnum, long timestamp, ImMessageLevel level) {
        this.groupId = groupId;
        this.messageId = messageId;
        this.type = type;
        this.sender = sender;
        this.data = data;
        this.seqnum = seqnum;
        this.timestamp = timestamp;
        // Only level gets a null check, so null falls back to NORMAL; null strings or a null
        // sender are stored as they are.
        if (level != null) {
            this.level = level;
        }
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public int getType() {
        return this.type;
    }

    public ImUser getSender() {
        return this.sender;
    }

    public String getData() {
        return this.data;
    }

    public long getSeqnum() {
        return this.seqnum;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public ImMessageLevel getLevel() {
        return this.level;
    }

    @Override
    public String toString() {
        // For example, with groupId g1, messageId m1, type 0 and sender ImUser("u1",""), the
        // output begins
        // ImMessage{groupId=g1,messageId=m1,type=0,sender=ImUser{userId=u1,userExtension=},… and
        // it includes the full data payload.
        return "ImMessage{" +
                "groupId=" + groupId + "," +
                "messageId=" + messageId + "," +
                "type=" + type + "," +
                "sender=" + sender + "," +
                "data=" + data + "," +
                "seqnum=" + seqnum + "," +
                "timestamp=" + timestamp + "," +
                "level=" + level +
                "}";
    }
}
