/*
 * Declares the bottom bar of a single-chat screen. It holds two included layouts (the text input
 * and the panel), a recall animation image, a TimeChronometer and two tip text views. It also
 * holds a bindable SingleChatFragment that subclasses set through setViewModel. The constructor
 * stores each view as given and registers the two included bindings with setContainedBinding,
 * linking them to this binding as their container.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.widget.TimeChronometer;

abstract public class LayoutChatBottomBinding extends ViewDataBinding {
    @NonNull
    public final LayoutChatInputNewBinding layoutInput;
    @NonNull
    public final LayoutChatPanelBinding layoutPanel;
    @NonNull
    public final android.widget.ImageView recallAnimationBottom;
    @NonNull
    public final TimeChronometer recallTime;
    @NonNull
    public final android.widget.TextView tvSixtySecond;
    @NonNull
    public final android.widget.TextView tvTipsCancle;
    /**
     * Holds whatever is passed to setViewModel. The declared type is the chat fragment itself.
     */
    @Bindable
    protected SingleChatFragment mViewModel;
    public abstract void setViewModel(@Nullable SingleChatFragment viewModel);

    protected LayoutChatBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutChatInputNewBinding layoutInput
        , LayoutChatPanelBinding layoutPanel
        , android.widget.ImageView recallAnimationBottom
        , TimeChronometer recallTime
        , android.widget.TextView tvSixtySecond
        , android.widget.TextView tvTipsCancle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutInput = layoutInput;
        // Each included binding is registered right after its field is assigned, so both are tied
        // to this binding before the constructor returns.
        setContainedBinding(this.layoutInput);
        this.layoutPanel = layoutPanel;
        setContainedBinding(this.layoutPanel);
        this.recallAnimationBottom = recallAnimationBottom;
        this.recallTime = recallTime;
        this.tvSixtySecond = tvSixtySecond;
        this.tvTipsCancle = tvTipsCancle;
    }
}
