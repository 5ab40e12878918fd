// Stand-in for the IM SDK's ImGroupMuteStatus, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 群禁言状态
 */
@Keep
public final class ImGroupMuteStatus {
    public String groupId = "";
    public boolean muteAll = false;
    public ArrayList<String> muteUserList = new ArrayList<>();

    public ImGroupMuteStatus() {}

    public ImGroupMuteStatus(String groupId, boolean muteAll, ArrayList<String> muteUserList) {
        this.groupId = groupId;
        this.muteAll = muteAll;
        this.muteUserList = muteUserList;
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

    @Override
    public String toString() {
        return "ImGroupMuteStatus{" +
                "groupId=" + groupId + "," +
                "muteAll=" + muteAll + "," +
                "muteUserList=" + muteUserList +
                "}";
    }
}
