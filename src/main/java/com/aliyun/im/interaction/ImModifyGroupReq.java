/*
 * Request to change a group, holding a group id, a meta string and a list of admin user ids.
 * Getters and toString read them back unchanged.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 修改群组属性信息的请求
 */
@Keep
public final class ImModifyGroupReq {
    public String groupId = "";
    public String groupMeta = "";
    /**
     * Starts as an empty list, unlike the response lists, so a default request never has null
     * admins; the three-argument constructor replaces it with the caller's list by reference, null
     * included.
     */
    public ArrayList<String> admins = new ArrayList<>();

    public ImModifyGroupReq() {}

    public ImModifyGroupReq(String groupId, String groupMeta, ArrayList<String> admins) {
        this.groupId = groupId;
        this.groupMeta = groupMeta;
        this.admins = admins;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupMeta() {
        return this.groupMeta;
    }

    /**
     * Returns the live list, so adding to it changes this request.
     */
    public ArrayList<String> getAdmins() {
        return this.admins;
    }

    @Override
    public String toString() {
        return "ImModifyGroupReq{" +
                "groupId=" + groupId + "," +
                "groupMeta=" + groupMeta + "," +
                "admins=" + admins +
                "}";
    }
}
