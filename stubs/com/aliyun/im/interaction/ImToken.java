// Stand-in for the IM SDK's ImToken, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * Handed to ImTokenCallback.onSuccess: gives the renewed auth.
 */
@Keep
public interface ImToken {
    ImAuth getAuth();
}
