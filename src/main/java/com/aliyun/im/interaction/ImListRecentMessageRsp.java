/*
 * Response pairing a group id with a list of ImMessage records. The getters and toString read back
 * exactly what was assigned.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 拉取最近的#条消息响应
 */
@Keep
public final class ImListRecentMessageRsp {
    public String groupId = "";
/* list<record> */ public ArrayList<ImMessage> messageList;

    public ImListRecentMessageRsp() {}

    public ImListRecentMessageRsp(String groupId, ArrayList<ImMessage> messageList) {
        this.groupId = groupId;
        this.messageList = messageList;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public ArrayList<ImMessage> getMessageList() {
        return this.messageList;
    }

    @Override
    public String toString() {
        return "ImListRecentMessageRsp{" +
                "groupId=" + groupId + "," +
                "messageList=" + messageList +
                "}";
    }
}
