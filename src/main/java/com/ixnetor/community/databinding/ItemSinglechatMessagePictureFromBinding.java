/*
 * Holds the views and bound variables for a chat row that shows a picture message: an included
 * common sub-layout, a resend icon, a user-head image, the picture view and a progress image. A
 * subclass supplies the views from the mapped layout and implements the setters that fill
 * mPosition, mMessage and mViewModel and schedule rebinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessagePictureFromBinding extends ViewDataBinding {
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final ImageView ivResendIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.community.ui.widget.ChatPictureImageView picImageView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView progressBar;
    @Bindable
    protected int mPosition;
    @Bindable
    protected SinglePictureMessage mMessage;
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;

    protected ItemSinglechatMessagePictureFromBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSinglechatMessageCommonBinding common
        , ImageView ivResendIcon
        , com.ixnetor.common.ui.widget.YzImageView ivUserhead
        , com.ixnetor.community.ui.widget.ChatPictureImageView picImageView
        , com.ixnetor.common.ui.widget.YzImageView progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.common = common;
        // Registers the include as contained in this binding so it is handled as part of this row.
        // It reads the field assigned just above, so that assignment must come first.
        setContainedBinding(this.common);
        this.ivResendIcon = ivResendIcon;
        this.ivUserhead = ivUserhead;
        this.picImageView = picImageView;
        this.progressBar = progressBar;
    }
}
