/*
 * Request holding a group id and a list of user id strings, with getters and toString that read
 * them back.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ImMuteUserReq {
    public String groupId = "";
    /**
     * Defaults to an empty list; the two-argument constructor replaces it with the caller's list
     * as is, without copying, and null is allowed.
     */
    public ArrayList<String> userList = new ArrayList<>();

    public ImMuteUserReq() {}

    public ImMuteUserReq(String groupId, ArrayList<String> userList) {
        this.groupId = groupId;
        this.userList = userList;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public ArrayList<String> getUserList() {
        return this.userList;
    }

    @Override
    public String toString() {
        return "ImMuteUserReq{" +
                "groupId=" + groupId + "," +
                "userList=" + userList +
                "}";
    }
}
