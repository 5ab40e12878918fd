// Stand-in for the short-video recorder module's camera view, which no registry serves; the
// camera is a device this machine lacks. A dark preview area with three plain buttons: back,
// album and record (a second tap stops the recording).
package com.aliyun.svideo.recorder.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aliyun.svideosdk.recorder.AliyunIRecorder;

import java.io.File;

public class AUIRecorderView extends FrameLayout {
    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnVideoSelectorListener {
        void onSelect();
    }

    public interface OnRecordCompleteListener {
        void onComplete(String path, long duration);
    }

    private final Button recordButton;
    private OnBackClickListener backClickListener;
    private OnVideoSelectorListener videoSelectorListener;
    private OnRecordCompleteListener completeListener;
    private AliyunIRecorder recorder;
    private Activity activity;
    private boolean useFlip;
    private int maxRecordTime;
    private int minRecordTime;
    private long startedAt;

    public AUIRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(32, 32, 32));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        addButton(bar, "Back", v -> {
            if (backClickListener != null) backClickListener.onClick();
        });
        addButton(bar, "Album", v -> {
            if (videoSelectorListener != null) videoSelectorListener.onSelect();
        });
        recordButton = addButton(bar, "Record", v -> toggleRecording());
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private Button addButton(LinearLayout bar, String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        bar.addView(button);
        return button;
    }

    private void toggleRecording() {
        if (recorder == null) return;
        if (!recorder.isRecording()) {
            recorder.startRecording();
            startedAt = SystemClock.elapsedRealtime();
            recordButton.setText("Stop");
            return;
        }
        File part = recorder.stopRecording();
        recordButton.setText("Record");
        if (part != null && completeListener != null) {
            completeListener.onComplete(part.getAbsolutePath(), SystemClock.elapsedRealtime() - startedAt);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setBackClickListener(OnBackClickListener listener) {
        backClickListener = listener;
    }

    public void setOnVideoSelectorListener(OnVideoSelectorListener listener) {
        videoSelectorListener = listener;
    }

    public void setCompleteListener(OnRecordCompleteListener listener) {
        completeListener = listener;
    }

    public void deleteAllPart() {
        if (recorder != null) recorder.deleteAllPart();
    }

    /** Stops a recording without completing it. */
    public void onStop() {
        if (recorder != null && recorder.isRecording()) {
            recorder.stopRecording();
            recordButton.setText("Record");
        }
    }

    public void destroyRecorder() {
        if (recorder != null) recorder.release();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void isUseFlip(boolean useFlip) {
        this.useFlip = useFlip;
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void init(AliyunIRecorder recorder) {
        this.recorder = recorder;
    }

    public AliyunIRecorder getRecorder() {
        return recorder;
    }
}
