// Stand-in for the live SDK's AlivcLivePlayVideoStreamType, which no registry serves; only named by RtcEventListener.
package com.alivc.live.player.annotations;

public enum AlivcLivePlayVideoStreamType {
}
