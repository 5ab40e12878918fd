// Stand-in for the IM SDK's ImAuth, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 登录鉴权信息: the token, its expiry in Unix seconds, the role and the nonce
 */
@Keep
public final class ImAuth {
    public String token = "";
    public long timestamp = 0;
    public String role = "";
    public String nonce = "";

    public ImAuth() {}

    public ImAuth(String token, long timestamp, String role, String nonce) {
        this.token = token;
        this.timestamp = timestamp;
        this.role = role;
        this.nonce = nonce;
    }

    public String getToken() {
        return this.token;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getRole() {
        return this.role;
    }

    public String getNonce() {
        return this.nonce;
    }

    @Override
    public String toString() {
        return "ImAuth{" +
                "token=" + token + "," +
                "timestamp=" + timestamp + "," +
                "role=" + role + "," +
                "nonce=" + nonce +
                "}";
    }
}
