// Stand-in for the live SDK's AlivcLiveNetworkQuality, which no registry serves; only named by RtcEventListener.
package com.alivc.live.annotations;

public enum AlivcLiveNetworkQuality {
}
