// Stand-in for the IM SDK's ImMessageLevel, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

@Keep
public enum ImMessageLevel {
    NORMAL, HIGH
}
