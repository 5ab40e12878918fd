/*
 * One page of group members: the group id, the token for the next page, a hasMore flag and the
 * ImUser entries. The fields are filled either directly or by the four-argument constructor, and
 * the getters and toString read them back unchanged. nextpagetoken is a long like the one in
 * ImListGroupUserReq, so it can be fed into the next request.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 分页拉取群成员响应
 * <p>
 * 分页拉取群成员列表，列表内含群成员userId和userExtension
 */
@Keep
public final class ImListGroupUserRsp {
    public String groupId = "";
    public long nextpagetoken = 0;
/* bool */ public boolean hasMore = false;
/* list<record> */ public ArrayList<ImUser> userList;

    public ImListGroupUserRsp() {}

    public ImListGroupUserRsp(String groupId, long nextpagetoken, boolean hasMore, ArrayList<ImUser> userList) {
        this.groupId = groupId;
        this.nextpagetoken = nextpagetoken;
        this.hasMore = hasMore;
        this.userList = userList;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public long getNextpagetoken() {
        return this.nextpagetoken;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible in this
     * object.
     */
    public ArrayList<ImUser> getUserList() {
        return this.userList;
    }

    @Override
    public String toString() {
        return "ImListGroupUserRsp{" +
                "groupId=" + groupId + "," +
                "nextpagetoken=" + nextpagetoken + "," +
                "hasMore=" + hasMore + "," +
                "userList=" + userList +
                "}";
    }
}
