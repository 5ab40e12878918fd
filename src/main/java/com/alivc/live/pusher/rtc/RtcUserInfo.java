/*
 * Mutable per-user record with public fields and no synchronization. hasSubscribe starts false and
 * currentVideoTrack starts null until a caller sets them. toString renders all four fields.
 */
package com.alivc.live.pusher.rtc;

import com.alivc.rtc.AliRtcEngine;

class RtcUserInfo {
    public String userId = null;
    public String channelId = null;
    public boolean hasSubscribe = false;
    public AliRtcEngine.AliRtcVideoTrack currentVideoTrack = null;

    @Override
    public String toString() {
        return "AlivcRTCUserInfo{" +
                "userId='" + userId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", hasSubscribe=" + hasSubscribe +
                ", currentVideoTrack=" + currentVideoTrack +
                '}';
    }
}
