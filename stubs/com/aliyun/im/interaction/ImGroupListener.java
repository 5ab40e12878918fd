// Stand-in for the IM SDK's ImGroupListener, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public interface ImGroupListener {
    /** memberCount is the group's member count after the change. */
    void onMemberChange(String groupId, int memberCount, ArrayList<ImUser> joinUsers, ArrayList<ImUser> leaveUsers);

    void onExit(String groupId, int reason);

    void onMuteChange(String groupId, ImGroupMuteStatus status);

    void onInfoChange(String groupId, ImGroupInfoStatus info);
}
