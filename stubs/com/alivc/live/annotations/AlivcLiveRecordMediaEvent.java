// Stand-in for the live SDK's AlivcLiveRecordMediaEvent, which no registry serves; only named by RtcEventListener.
package com.alivc.live.annotations;

public enum AlivcLiveRecordMediaEvent {
}
