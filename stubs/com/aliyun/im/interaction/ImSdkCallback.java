// Stand-in for the IM SDK's ImSdkCallback, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

@Keep
public interface ImSdkCallback {
    void onSuccess();

    void onFailure(com.aliyun.im.common.Error error);
}
