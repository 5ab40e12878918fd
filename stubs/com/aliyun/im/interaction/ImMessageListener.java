// Stand-in for the IM SDK's ImMessageListener, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

@Keep
public interface ImMessageListener {
    void onRecvC2cMessage(ImMessage message);

    void onRecvGroupMessage(ImMessage message, String groupId);
}
