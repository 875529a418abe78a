/*
 * Declares the bindable state of a video-call message row: an int position, a
 * SingleCallVideoMessage and a SingleChatMessageAdapterViewModel, kept in protected fields so the
 * subclass can read them while binding. It also holds final references to the bubble, avatar,
 * container, two call text views, read indicator and the included common layout binding. The
 * subclass locates these views and sets the variables.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemSinglechatMessageVideoCallFromBinding extends ViewDataBinding {

    @Bindable
    protected int mPosition;
    @Bindable
    protected SingleCallVideoMessage mMessage;
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;
    @NonNull
    public final RelativeLayout bubbleVideo;
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final YzImageView ivUserhead;
    @NonNull
    public final RelativeLayout rlPrivate;
    @NonNull
    public final YzTextView tvCallEndState;
    @NonNull
    public final YzTextView tvCallEndTime;
    @NonNull
    public final YzTextView tvMessageRead;

    /**
     * Receives views already located by the subclass; _localFieldCount tells the base class how
     * many observed fields to track.
     */
    protected ItemSinglechatMessageVideoCallFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout bubbleVideo, LayoutSinglechatMessageCommonBinding common, YzImageView ivUserhead,
        YzImageView ivVoice, RelativeLayout rlPrivate, YzTextView tvCallEndState, YzTextView tvCallEndTime,
        YzTextView tvMessageRead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleVideo = bubbleVideo;
        this.common = common;
        // Registering the included binding as contained means its rebind requests are scheduled
        // through this binding.
        setContainedBinding(this.common);
        this.ivUserhead = ivUserhead;
        this.rlPrivate = rlPrivate;
        this.tvCallEndState = tvCallEndState;
        this.tvCallEndTime = tvCallEndTime;
        this.tvMessageRead = tvMessageRead;
    }
}
