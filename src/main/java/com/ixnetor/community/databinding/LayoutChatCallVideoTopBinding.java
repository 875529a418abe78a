/*
 * Declares the binding type for the video-call top bar, which keeps the bindable
 * SingleChatFragment view model in mViewModel. A subclass must implement setViewModel; the
 * constructor passes only component, root and listener-slot count to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutChatCallVideoTopBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment mViewModel;
    protected LayoutChatCallVideoTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView callVoice
        , com.ixnetor.community.ui.widget.YzTextView tvCallName
        , com.ixnetor.community.ui.widget.YzTextView videoDiamond
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment ViewModel);

}
