// Stand-in for the IM SDK's ImGroupInfo, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 群信息
 */
@Keep
public final class ImGroupInfo {
    public String groupId = "";
    public String groupName = "";
    public String groupMeta = "";
    public ImGroupStatistics statistics;
    public ImGroupMuteStatus muteStatus;

    public ImGroupInfo() {}

    public ImGroupInfo(String groupId, String groupName, String groupMeta, ImGroupStatistics statistics, ImGroupMuteStatus muteStatus) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupMeta = groupMeta;
        this.statistics = statistics;
        this.muteStatus = muteStatus;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getGroupMeta() {
        return this.groupMeta;
    }

    public ImGroupStatistics getStatistics() {
        return this.statistics;
    }

    public ImGroupMuteStatus getMuteStatus() {
        return this.muteStatus;
    }

    @Override
    public String toString() {
        return "ImGroupInfo{" +
                "groupId=" + groupId + "," +
                "groupName=" + groupName + "," +
                "groupMeta=" + groupMeta + "," +
                "statistics=" + statistics + "," +
                "muteStatus=" + muteStatus +
                "}";
    }
}
