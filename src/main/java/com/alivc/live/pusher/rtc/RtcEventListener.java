/*
 * Package-private callback contract for an RTC-based push session. It covers remote users entering
 * and their video stream state, errors, connection failure, recovery and reconnection,
 * mix-transcoding updates, push lifecycle, background music state and progress, microphone volume,
 * local recording, first packets sent, statistics, network quality, screen-frame push state,
 * connection failure reasons and auth expiry. None of its methods has a default body, so an
 * implementer must supply all of them.
 */
package com.alivc.live.pusher.rtc;

import com.alivc.live.annotations.AlivcLiveNetworkQuality;
import com.alivc.live.annotations.AlivcLiveRecordMediaEvent;
import com.alivc.live.player.annotations.AlivcLivePlayVideoStreamType;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.rtc.AliRtcEngine;

interface RtcEventListener {
    void onRemoteUserEnterRoom(String s, boolean b);

    void onRemoteUserVideoStreamState(String s, AlivcLivePlayVideoStreamType streamType, boolean b);

    void onError(int error, String msg);

    void onSystemError(AlivcLivePushError error);

    void onConnectFail(int code, String msg);

    void onBye(int code);

    void onConnectRecovery();

    void onReconnectStart();

    void onReconnectSuccess();

    void onUpdateLiveMixTranscodingConfig(boolean isSuccess, String msg);

    void onLiveMixTranscodingStateChanged(String task, int stage, int errorCode);

    void onFirstFramePreviewed();

    void onPushStarted();

    void onPushPaused();

    void onPushResumed();

    void onPushStopped();

    void onBGMOpenFailed();

    void onBGMStarted();

    void onBGMPaused();

    void onBGMResumed();

    void onBGMStopped();

    void onBGMCompleted();

    void onBGMProgress(long progress, long duration);

    void onMicrophoneVolumeUpdate(int volume);

    void onLocalRecordEvent(AlivcLiveRecordMediaEvent event, String recordFile);

    void onPreviewStarted();

    //首个音频包已发送
    void onFirstAudioPacketSent(int delay);
    //首个视频包已发送
    void onFirstVideoPacketSent(int delay);

    /**
     * Delivers session, local audio and local video statistics together in one callback.
     */
    void onPushStatistics(
            AliRtcEngine.AliRtcStats stats,
            AliRtcEngine.AliRtcLocalAudioStats audioStats,
            AliRtcEngine.AliRtcLocalVideoStats videoStats);

    void onNetworkPoor();

    /**
     * Uplink and downlink quality arrive as separate values in one call.
     */
    void onNetworkQualityChange(AlivcLiveNetworkQuality upQuality, AlivcLiveNetworkQuality downQuality);

    void onScreenFramePushState(boolean isPushing);

    void onRtcConnectionStatusFailed(AliRtcEngine.AliRtcConnectionStatusChangeReason reason);

    void onAuthInfoExpired();

    void onAuthInfoWillExpire();
}
