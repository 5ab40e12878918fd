// Stand-in for the IM SDK's ImSdkListener, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * SDK-level events. onTokenExpired asks for a new token: the login waits for the callback.
 */
@Keep
public interface ImSdkListener {
    void onConnecting();

    void onConnectSuccess();

    void onConnectFailed(com.aliyun.im.common.Error error);

    void onDisconnect(int code);

    void onTokenExpired(ImTokenCallback callback);

    void onReconnectSuccess(ArrayList<ImGroupInfo> groups);
}
