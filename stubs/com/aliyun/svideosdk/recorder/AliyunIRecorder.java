// Stand-in for the short-video SDK's recorder and the camera behind it (a device this machine
// lacks): each recording is a part file in app storage that names what it would hold.
package com.aliyun.svideosdk.recorder;

import android.content.Context;
import android.os.SystemClock;

import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliyunIRecorder {
    private final File directory;
    private final List<File> parts = new ArrayList<>();
    private MediaInfo mediaInfo = new MediaInfo();
    private boolean autoClearClipVideos;
    private File current;
    private long startedAt;
    private boolean released;

    public AliyunIRecorder(Context context) {
        directory = new File(context.getFilesDir(), "record");
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** When set, release deletes the recorded parts. */
    public void setIsAutoClearClipVideos(boolean autoClear) {
        autoClearClipVideos = autoClear;
    }

    public boolean isRecording() {
        return current != null;
    }

    public void startRecording() {
        if (released || current != null) return;
        directory.mkdirs();
        current = new File(directory, "part_" + System.currentTimeMillis() + "_" + parts.size() + ".mp4");
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Ends the recording and returns its part file, or null when nothing was recording. */
    public File stopRecording() {
        File part = current;
        if (part == null) return null;
        current = null;
        try (FileWriter writer = new FileWriter(part)) {
            writer.write("stand-in recording " + mediaInfo.getVideoWidth() + "x" + mediaInfo.getVideoHeight()
                    + " at " + mediaInfo.getFps() + " fps, " + (SystemClock.elapsedRealtime() - startedAt) + " ms\n");
        } catch (IOException e) {
            return null;
        }
        parts.add(part);
        return part;
    }

    public void deleteAllPart() {
        for (File part : parts) {
            part.delete();
        }
        parts.clear();
    }

    public void release() {
        stopRecording();
        if (autoClearClipVideos) deleteAllPart();
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
