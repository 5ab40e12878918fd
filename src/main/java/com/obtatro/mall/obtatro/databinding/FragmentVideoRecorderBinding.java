/*
 * Inflates the recorder fragment layout and keeps its root FrameLayout and the recorder view,
 * which is looked up once by id when inflating.
 */
package com.obtatro.mall.obtatro.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.aliyun.svideo.recorder.views.AUIRecorderView;
import com.obtatro.mall.R;

/**
 * View binding for res/layout/fragment_video_recorder.xml, written by hand as Gradle's view
 * binding would generate it.
 */
public final class FragmentVideoRecorderBinding {
    private final FrameLayout rootView;
    public final AUIRecorderView ugsvRecorderRecordview;

    private FragmentVideoRecorderBinding(FrameLayout rootView, AUIRecorderView ugsvRecorderRecordview) {
        this.rootView = rootView;
        this.ugsvRecorderRecordview = ugsvRecorderRecordview;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentVideoRecorderBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes. The
        // cast fails if the layout's root is not a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_video_recorder, null, false);
        return new FragmentVideoRecorderBinding(root, root.findViewById(R.id.ugsv_recorder_recordview));
    }
}
