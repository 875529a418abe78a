/*
 * Declares the data-binding holder for a single-chat text row. It has bindable position, message
 * and view model, and final references to the included common layout, the head image and the
 * linked-text content view. A concrete subclass fills these in and binds them.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageTextToBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected int mPosition;
    @Bindable
    protected SingleTextMessage mMessage;
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;

    protected ItemSinglechatMessageTextToBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , LayoutSinglechatMessageCommonBinding common, com.ixnetor.common.ui.widget.YzImageView ivUserhead, com.ixnetor.community.ui.widget.LinkTextView tvMessageContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.common = common;
        // Makes this row the container of the included binding, so the common layout's rebind
        // requests go through this row.
        setContainedBinding(this.common);
        this.ivUserhead = ivUserhead;
        this.tvMessageContent = tvMessageContent;
    }
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.community.ui.widget.LinkTextView tvMessageContent;
}
