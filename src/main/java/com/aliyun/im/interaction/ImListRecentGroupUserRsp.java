/*
 * Response carrying a group id, an int total and a list of ImUser records, with getters and
 * toString that read them back.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 拉取最近进群的固定#个用户信息响应
 */
@Keep
public final class ImListRecentGroupUserRsp {
    public String groupId = "";
/* int32 */ public int total = 0;
/* list<record> */ public ArrayList<ImUser> userList;

    public ImListRecentGroupUserRsp() {}

    public ImListRecentGroupUserRsp(String groupId, int total, ArrayList<ImUser> userList) {
        this.groupId = groupId;
        this.total = total;
        this.userList = userList;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public int getTotal() {
        return this.total;
    }

    public ArrayList<ImUser> getUserList() {
        return this.userList;
    }

    @Override
    public String toString() {
        return "ImListRecentGroupUserRsp{" +
                "groupId=" + groupId + "," +
                "total=" + total + "," +
                "userList=" + userList +
                "}";
    }
}
