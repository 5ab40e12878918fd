// Stand-in for the RTC SDK's AliRtcEngine, which no registry serves: only the nested types that
// RtcEventListener and RtcUserInfo name (nothing calls them).
package com.alivc.rtc;

public abstract class AliRtcEngine {
    public static class AliRtcStats {
    }

    public static class AliRtcLocalAudioStats {
    }

    public static class AliRtcLocalVideoStats {
    }

    public enum AliRtcConnectionStatusChangeReason {
    }

    public enum AliRtcVideoTrack {
    }
}
