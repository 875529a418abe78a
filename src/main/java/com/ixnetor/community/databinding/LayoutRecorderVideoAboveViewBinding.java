/*
 * Exposes the recording overlay's buttons, chronometer and text views as public final fields. The
 * subclass constructor sets them once. There are no bindable variables, so callers update these
 * views directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.TimeChronometer;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class LayoutRecorderVideoAboveViewBinding extends ViewDataBinding {

    @NonNull
    public final YzTextView cancelRecorder;
    @NonNull
    public final YzImageView flashToggle;
    @NonNull
    public final YzImageView startRecorderBtn;
    @NonNull
    public final YzImageView switchCamera;
    /**
     * 视频拍摄计时
     */
    @NonNull
    public final TimeChronometer timeCounter;
    @NonNull
    public final YzTextView videoText;

    /**
     * The argument order here must match the subclass's super call, which passes the bottom layout
     * from slot 4 first.
     */
    protected LayoutRecorderVideoAboveViewBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout bottmLayout
            , YzTextView cancelRecorder
            , YzImageView flashToggle
            , YzImageView startRecorderBtn
            , YzImageView switchCamera
            , TimeChronometer timeCounter
            , YzTextView videoText
    ) {
        // Receives 0 from the subclass, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.cancelRecorder = cancelRecorder;
        this.flashToggle = flashToggle;
        this.startRecorderBtn = startRecorderBtn;
        this.switchCamera = switchCamera;
        this.timeCounter = timeCounter;
        this.videoText = videoText;
    }
}
