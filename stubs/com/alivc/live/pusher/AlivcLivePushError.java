// Stand-in for the live SDK's AlivcLivePushError, which no registry serves; only named by
// RtcEventListener, which nothing calls.
package com.alivc.live.pusher;

public class AlivcLivePushError {
}
