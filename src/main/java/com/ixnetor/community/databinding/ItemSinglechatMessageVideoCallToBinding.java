/*
 * Declares the bindable state of a video-call message row, with a position, a
 * SingleCallVideoMessage and a SingleChatMessageAdapterViewModel in protected fields that the
 * subclass reads while binding. It also holds final references to the bubble, avatar, container,
 * two plain TextViews for the call details and the included common layout binding. The subclass
 * locates the views and applies the variables.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageVideoCallToBinding extends ViewDataBinding {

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
    public final TextView tvCallEndState;
    @NonNull
    public final TextView tvCallEndTime;

    protected ItemSinglechatMessageVideoCallToBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout bubbleVideo, LayoutSinglechatMessageCommonBinding common, YzImageView ivUserhead,
        ImageView ivVoice, RelativeLayout rlPrivate, TextView tvCallEndState, TextView tvCallEndTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleVideo = bubbleVideo;
        this.common = common;
        // Registering the included binding as contained means its rebind requests go through this
        // binding.
        setContainedBinding(this.common);
        this.ivUserhead = ivUserhead;
        this.rlPrivate = rlPrivate;
        this.tvCallEndState = tvCallEndState;
        this.tvCallEndTime = tvCallEndTime;
    }
}
