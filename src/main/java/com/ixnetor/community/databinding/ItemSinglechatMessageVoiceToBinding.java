/*
 * Holds the view fields and bindable inputs for a voice message row whose concrete subclass does
 * the binding work. The subclass passes the views into the constructor, and its setters write the
 * three protected fields that are read during rebinds and click callbacks.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemSinglechatMessageVoiceToBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView animationVoice;
    @NonNull
    public final android.widget.RelativeLayout bubble;
    @NonNull
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    public final android.widget.ImageView ivVoicePlay;
    @NonNull
    public final android.widget.RelativeLayout rlPrivate;
    @NonNull
    public final android.widget.TextView tvLength;
    @Bindable
    protected com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage mMessage;
    @Bindable
    protected int mPosition;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

    protected ItemSinglechatMessageVoiceToBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView animationVoice, android.widget.RelativeLayout bubble, com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common, com.ixnetor.common.ui.widget.YzImageView ivUserhead, android.widget.ImageView ivVoicePlay, android.widget.RelativeLayout rlPrivate, android.widget.TextView tvLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationVoice = animationVoice;
        this.bubble = bubble;
        this.common = common;
        // Registering the include as a contained binding routes its rebind requests through this
        // binding, so both refresh together.
        setContainedBinding(this.common);
        this.ivUserhead = ivUserhead;
        this.ivVoicePlay = ivVoicePlay;
        this.rlPrivate = rlPrivate;
        this.tvLength = tvLength;
    }
}
