// Stand-in for the short-video recorder module's RecorderConfig, which no registry serves: plain
// defaults. Durations are in milliseconds; a bitRate of -1 means none.
package com.aliyun.svideo.recorder;

public final class RecorderConfig {
    private static final RecorderConfig INSTANCE = new RecorderConfig();

    public boolean isVideoFlip = false;
    public int maxDuration = 60_000;
    public int minDuration = 2_000;
    public int fps = 30;
    public int gop = 30;
    /** 0: H.264 by the hardware encoder. */
    public int codec = 0;
    /** 1: high quality. */
    public int videoQuality = 1;
    public int resolution = 720;
    /** Width / height: 9:16. */
    public float ratio = 9f / 16f;
    public int bitRate = -1;
    public boolean isClearCache = true;

    private RecorderConfig() {
    }

    public static RecorderConfig getInstance() {
        return INSTANCE;
    }
}
