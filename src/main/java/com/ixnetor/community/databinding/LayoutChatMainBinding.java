/*
 * Base type for the single-chat main layout's binding. It exposes two included call-status
 * bindings (video and voice), the call-state container and the message RecyclerView. It holds a
 * SingleChatFragment view model, and a subclass implements setViewModel.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;

public abstract class LayoutChatMainBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LayoutChatCallVideoTopBinding chatCallVideoTop;
    @NonNull
    public final LayoutChatCallVoiceTopBinding chatCallVoiceTop;
    @NonNull
    public final RelativeLayout layoutCallState;
    @NonNull
    public final RecyclerView lvMessageRecord;
    @Bindable
    protected SingleChatFragment mViewModel;

    protected LayoutChatMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutChatCallVideoTopBinding chatCallVideoTop
        , LayoutChatCallVoiceTopBinding chatCallVoiceTop
        , RelativeLayout layoutCallState
        , RecyclerView lvMessageRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatCallVideoTop = chatCallVideoTop;
        // Each included binding is registered with setContainedBinding as soon as it is stored,
        // before the plain view fields are assigned.
        setContainedBinding(this.chatCallVideoTop);
        this.chatCallVoiceTop = chatCallVoiceTop;
        setContainedBinding(this.chatCallVoiceTop);
        this.layoutCallState = layoutCallState;
        this.lvMessageRecord = lvMessageRecord;
    }
    public abstract void setViewModel(@Nullable SingleChatFragment ViewModel);
}
