/*
 * Request to send one message to a single user, holding an int type, the string data, the receiver
 * id, an audit-skip flag and a level. Unlike ImSendMessageToGroupReq, it has no groupId or
 * skipMuteCheck. Getters and toString read the fields back.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

@Keep
public final class ImSendMessageToUserReq {
/* int32 */ public int type = 0;
    public String data = "";
    /**
     * No initializer, so receiverId is null by default, while data starts as the empty string.
     */
    public String receiverId;
/* bool */ public boolean skipAudit = false; // 是否跳过审核
    public ImMessageLevel level = ImMessageLevel.NORMAL;

    public ImSendMessageToUserReq() {}

    /**
     * The argument order is type, data, receiverId, skipAudit, level, which differs from the group
     * request, where groupId comes first.
     */
    public ImSendMessageToUserReq(int type, String data, String receiverId, boolean skipAudit, ImMessageLevel level) {
        this.type = type;
        this.data = data;
        this.receiverId = receiverId;
        this.skipAudit = skipAudit;
        // A null level keeps NORMAL, while null strings are stored as given.
        if (level != null) {
            this.level = level;
        }
    }

    public int getType() {
        return this.type;
    }

    public String getData() {
        return this.data;
    }

    public String getReceiverId() {
        return this.receiverId;
    }

    public boolean getSkipAudit() {
        return this.skipAudit;
    }

    public ImMessageLevel getLevel() {
        return this.level;
    }

    @Override
    public String toString() {
        return "ImSendMessageToUserReq{" +
                "type=" + type + "," +
                "data=" + data + "," +
                "receiverId=" + receiverId + "," +
                "skipAudit=" + skipAudit + "," +
                "level=" + level +
                "}";
    }
}
