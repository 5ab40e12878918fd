/*
 * One page of group messages: the group id, the token for the next page, a hasmore flag and the
 * ImMessage list. The fields are set directly or through the four-argument constructor and are
 * read back unchanged by the getters and toString.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 列举群消息响应
 * <p>
 * 分页拉取群消息列表
 */
@Keep
public final class ImListMessageRsp {
    public String groupId = "";
    public long nextpagetoken = 0;
/* bool */ public boolean hasmore = false;
/* list<record> */ public ArrayList<ImMessage> messageList;

    public ImListMessageRsp() {}

    public ImListMessageRsp(String groupId, long nextpagetoken, boolean hasmore, ArrayList<ImMessage> messageList) {
        this.groupId = groupId;
        this.nextpagetoken = nextpagetoken;
        this.hasmore = hasmore;
        this.messageList = messageList;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public long getNextpagetoken() {
        return this.nextpagetoken;
    }

    public boolean getHasmore() {
        return this.hasmore;
    }

    /**
     * Returns the stored list by reference, so callers that change it also change this response.
     */
    public ArrayList<ImMessage> getMessageList() {
        return this.messageList;
    }

    @Override
    public String toString() {
        return "ImListMessageRsp{" +
                "groupId=" + groupId + "," +
                "nextpagetoken=" + nextpagetoken + "," +
                "hasmore=" + hasmore + "," +
                "messageList=" + messageList +
                "}";
    }
}
