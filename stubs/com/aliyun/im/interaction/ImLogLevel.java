// Stand-in for the IM SDK's ImLogLevel, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

@Keep
public enum ImLogLevel {
    NONE, DEBUG, INFO, WARN, ERROR
}
