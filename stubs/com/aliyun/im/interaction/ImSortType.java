// Stand-in for the IM SDK's ImSortType, which no registry serves.
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/** ASC: oldest first; DESC: newest first. */
@Keep
public enum ImSortType {
    ASC, DESC
}
