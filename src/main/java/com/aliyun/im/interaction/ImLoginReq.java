/*
 * Login request pairing an ImUser with an ImAuth record; getters and toString read them back.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

@Keep
public final class ImLoginReq {
/* record */ public ImUser user = new ImUser();
/* record */ public ImAuth userAuth;

    public ImLoginReq() {}

    /**
     * Both values are stored as passed, so null replaces the default ImUser.
     */
    public ImLoginReq(ImUser user, ImAuth userAuth) {
        this.user = user;
        this.userAuth = userAuth;
    }

    public ImUser getUser() {
        return this.user;
    }

    public ImAuth getUserAuth() {
        return this.userAuth;
    }

    @Override
    public String toString() {
        return "ImLoginReq{" +
                "user=" + user + "," +
                "userAuth=" + userAuth +
                "}";
    }
}
