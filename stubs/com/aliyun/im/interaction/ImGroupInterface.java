// Stand-in for the IM SDK's ImGroupInterface, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * Group operations whose results arrive through callbacks, beside ImMessageInterface.
 */
@Keep
public abstract class ImGroupInterface {
    public abstract void createGroup(ImCreateGroupReq req, ImSdkValueCallback<ImCreateGroupRsp> callback);
    public abstract void joinGroup(ImJoinGroupReq req, ImSdkValueCallback<ImJoinGroupRsp> callback);
    public abstract void leaveGroup(ImLeaveGroupReq req, ImSdkCallback callback);
    public abstract void closeGroup(ImCloseGroupReq req, ImSdkCallback callback);
    public abstract void queryGroup(ImQueryGroupReq req, ImSdkValueCallback<ImQueryGroupRsp> callback);
    public abstract void listGroupUser(ImListGroupUserReq req, ImSdkValueCallback<ImListGroupUserRsp> callback);
    public abstract void listRecentGroupUser(ImListRecentGroupUserReq req, ImSdkValueCallback<ImListRecentGroupUserRsp> callback);
    public abstract void muteAll(ImMuteAllReq req, ImSdkCallback callback);
    public abstract void cancelMuteAll(ImCancelMuteAllReq req, ImSdkCallback callback);
    public abstract void muteUser(ImMuteUserReq req, ImSdkCallback callback);
    public abstract void listMuteUsers(ImListMuteUsersReq req, ImSdkValueCallback<ImListMuteUsersRsp> callback);
    public abstract void addGroupListener(ImGroupListener listener);
    public abstract void removeGroupListener(ImGroupListener listener);
}
