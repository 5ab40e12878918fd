/*
 * User record made of an id and an extension string, used for the member lists in the group-user
 * responses, as the message sender in ImMessage and as the login user in ImLoginReq.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 用户基本属性
 */
@Keep
public final class ImUser {
/* string */ public String userId = "";
/* string */ public String userExtension = "";

    public ImUser() {}

    /**
     * Both values are stored as given, so passing null replaces the empty-string defaults, and
     * toString then prints null.
     */
    public ImUser(String userId, String userExtension) {
        this.userId = userId;
        this.userExtension = userExtension;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserExtension() {
        return this.userExtension;
    }

    @Override
    public String toString() {
        return "ImUser{" +
                "userId=" + userId + "," +
                "userExtension=" + userExtension +
                "}";
    }
}
