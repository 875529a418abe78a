/*
 * Exposes the video preview screen's back, cancel, confirm and play views as public final fields.
 * The subclass constructor assigns them once, and there are no bindable variables.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class LayoutRevideoPreviewViewBinding extends ViewDataBinding {

    @NonNull
    public final YzImageView backBtn;
    @NonNull
    public final YzTextView canelBtn;
    @NonNull
    public final YzTextView confirmBtn;
    @NonNull
    public final YzImageView playBtn;

    /**
     * Parameter order must match the subclass's super call, which reads slots 1, 3, 4 and 2.
     */
    protected LayoutRevideoPreviewViewBinding(Object bindingComponent, View root, int localFieldCount
            , YzImageView backBtn
            , YzTextView canelBtn
            , YzTextView confirmBtn
            , YzImageView playBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backBtn = backBtn;
        this.canelBtn = canelBtn;
        this.confirmBtn = confirmBtn;
        this.playBtn = playBtn;
    }
}
