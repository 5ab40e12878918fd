/*
 * Holds a group's mute state: a muteAll flag and two lists of user id strings, muteUserList and
 * whiteUserList. The getters return the fields as stored, and toString prints all four.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ImListMuteUsersRsp {
    public String groupId = "";
/* bool */ public boolean muteAll = false;
    /**
     * Neither list has an initializer, so both are null after the no-argument constructor rather
     * than empty.
     */
    public ArrayList<String> muteUserList;
    public ArrayList<String> whiteUserList;

    public ImListMuteUsersRsp() {}

    /**
     * Both lists are kept by reference and not copied, so later changes to the caller's lists show
     * up here.
     */
    public ImListMuteUsersRsp(String groupId, boolean muteAll, ArrayList<String> muteUserList, ArrayList<String> whiteUserList) {
        this.groupId = groupId;
        this.muteAll = muteAll;
        this.muteUserList = muteUserList;
        this.whiteUserList = whiteUserList;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public boolean getMuteAll() {
        return this.muteAll;
    }

    public ArrayList<String> getMuteUserList() {
        return this.muteUserList;
    }

    public ArrayList<String> getWhiteUserList() {
        return this.whiteUserList;
    }

    @Override
    public String toString() {
        return "ImListMuteUsersRsp{" +
                "groupId=" + groupId + "," +
                "muteAll=" + muteAll + "," +
                "muteUserList=" + muteUserList + "," +
                "whiteUserList=" + whiteUserList +
                "}";
    }
}
