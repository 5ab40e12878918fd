// Stand-in for the IM SDK's ImSdkValueCallback, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

@Keep
public interface ImSdkValueCallback<T> {
    void onSuccess(T value);

    void onFailure(com.aliyun.im.common.Error error);
}
