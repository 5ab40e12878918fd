// Stand-in for the short-video SDK's MediaInfo, which no registry serves: the recorder's output
// parameters. A bitrate of 0 means none was set.
package com.aliyun.svideosdk.common.struct.recorder;

public class MediaInfo {
    private int fps;
    private int gop;
    private int videoCodec;
    private int videoQuality;
    private int videoWidth;
    private int videoHeight;
    private int videoBitrate;

    public void setFps(int fps) { this.fps = fps; }
    public int getFps() { return fps; }
    public void setGop(int gop) { this.gop = gop; }
    public int getGop() { return gop; }
    public void setVideoCodec(int videoCodec) { this.videoCodec = videoCodec; }
    public int getVideoCodec() { return videoCodec; }
    public void setVideoQuality(int videoQuality) { this.videoQuality = videoQuality; }
    public int getVideoQuality() { return videoQuality; }
    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }
    public int getVideoWidth() { return videoWidth; }
    public void setVideoHeight(int videoHeight) { this.videoHeight = videoHeight; }
    public int getVideoHeight() { return videoHeight; }
    public void setVideoBitrate(int videoBitrate) { this.videoBitrate = videoBitrate; }
    public int getVideoBitrate() { return videoBitrate; }
}
