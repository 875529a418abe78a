/*
 * Holds the views and bound variables for a chat row that shows a picture message: the included
 * common sub-layout, a user-head image and the picture view, plus position, message, adapter and
 * view model fields. A subclass supplies the mapped views and the setters that fill these fields
 * and schedule rebinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessagePictureToBinding extends ViewDataBinding {
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.community.ui.widget.ChatPictureImageView picImageView;
    @Bindable
    protected int mPosition;
    @Bindable
    protected SinglePictureMessage mMessage;
    @Bindable
    protected SingleChatMessageAdapter mAdapter;
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;

    protected ItemSinglechatMessagePictureToBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSinglechatMessageCommonBinding common
        , com.ixnetor.common.ui.widget.YzImageView ivUserhead
        , com.ixnetor.community.ui.widget.ChatPictureImageView picImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.common = common;
        // Links the include to this binding. It reads the field assigned just above, so the order
        // matters.
        setContainedBinding(this.common);
        this.ivUserhead = ivUserhead;
        this.picImageView = picImageView;
    }
}
