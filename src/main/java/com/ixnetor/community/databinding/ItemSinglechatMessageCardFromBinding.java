/*
 * Declares the views and bindable state of a card chat item, leaving view mapping and updates to a
 * subclass that passes the found views in. The included common layout is held as its own binding
 * and registered as contained, so its pending work follows this one. mViewModel, mMessage and
 * mPosition are protected so the subclass setters can store them.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemSinglechatMessageCardFromBinding extends ViewDataBinding {

    // 标签属性
    @NonNull
    public final RelativeLayout chatCardMessage;
    /**
     * This is the binding of the included shared message layout, not a plain view, and it is
     * refreshed alongside this one.
     */
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final YzImageView friendFaceIcon;
    @NonNull
    public final YzImageView ivResendIcon;
    @NonNull
    public final YzImageView ivUserhead;
    @NonNull
    public final YzTextView tvFriendAge;
    @NonNull
    public final YzTextView tvFriendName;
    @NonNull
    public final YzTextView tvFriendSex;
    // 非标签属性
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;
    @Bindable
    protected SingleCardMessage mMessage;
    /**
     * Row index handed to the view model on click; as an int it is 0 until set.
     */
    @Bindable
    protected int mPosition;

    protected ItemSinglechatMessageCardFromBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View carLine
            , RelativeLayout chatCardMessage
            , LayoutSinglechatMessageCommonBinding common
            , YzImageView friendFaceIcon
            , YzImageView ivResendIcon
            , YzImageView ivUserhead
            , YzTextView tvFriendAge
            , YzTextView tvFriendName
            , YzTextView tvFriendSex
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatCardMessage = chatCardMessage;
        this.common = common;
        // Registers the include as a child binding so it is treated as part of this one.
        setContainedBinding(this.common);
        this.friendFaceIcon = friendFaceIcon;
        this.ivResendIcon = ivResendIcon;
        this.ivUserhead = ivUserhead;
        this.tvFriendAge = tvFriendAge;
        this.tvFriendName = tvFriendName;
        this.tvFriendSex = tvFriendSex;
    }
}
