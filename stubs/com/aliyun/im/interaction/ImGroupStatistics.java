// Stand-in for the IM SDK's ImGroupStatistics, which no registry serves; written in the style of its
// siblings in src/main/java.

package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 群统计: the members online now
 */
@Keep
public final class ImGroupStatistics {
    public int onlineCount = 0;

    public ImGroupStatistics() {}

    public ImGroupStatistics(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getOnlineCount() {
        return this.onlineCount;
    }

    @Override
    public String toString() {
        return "ImGroupStatistics{" +
                "onlineCount=" + onlineCount +
                "}";
    }
}
