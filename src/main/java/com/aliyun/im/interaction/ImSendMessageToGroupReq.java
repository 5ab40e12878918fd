/*
 * Request to send one message to a group, holding the group id, an int type, the string data, two
 * skip flags and a level. The six-argument constructor sets all of them, and the getters and
 * toString read them back. It shares type, data, skipAudit and level with ImSendMessageToUserReq,
 * but only this class has groupId and skipMuteCheck.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 群消息发送请求
 * <p>
 * 消息体
 */
@Keep
public final class ImSendMessageToGroupReq {
    public String groupId = "";
/* int32 */ public int type = 0;
    public String data = "";
/* bool */ public boolean skipMuteCheck = false; // 跳过禁言检查
/* bool */ public boolean skipAudit = false; // 是否跳过审核
    /**
     * Defaults to NORMAL, and the constructor keeps NORMAL when given null.
     */
    public ImMessageLevel level = ImMessageLevel.NORMAL;

    public ImSendMessageToGroupReq() {}

    /**
     * The two booleans sit next to each other and are easy to swap: new ImSendMessageToGroupReq(g,
     * t, d, true, false, null) skips only the mute check and keeps level NORMAL.
     */
    public ImSendMessageToGroupReq(String groupId, int type, String data, boolean skipMuteCheck, boolean skipAudit, ImMessageLevel level) {
        this.groupId = groupId;
        this.type = type;
        this.data = data;
        this.skipMuteCheck = skipMuteCheck;
        this.skipAudit = skipAudit;
        if (level != null) {
            this.level = level;
        }
    }

    public String getGroupId() {
        return this.groupId;
    }

    public int getType() {
        return this.type;
    }

    public String getData() {
        return this.data;
    }

    public boolean getSkipMuteCheck() {
        return this.skipMuteCheck;
    }

    public boolean getSkipAudit() {
        return this.skipAudit;
    }

    public ImMessageLevel getLevel() {
        return this.level;
    }

    @Override
    public String toString() {
        return "ImSendMessageToGroupReq{" +
                "groupId=" + groupId + "," +
                "type=" + type + "," +
                "data=" + data + "," +
                "skipMuteCheck=" + skipMuteCheck + "," +
                "skipAudit=" + skipAudit + "," +
                "level=" + level +
                "}";
    }
}
