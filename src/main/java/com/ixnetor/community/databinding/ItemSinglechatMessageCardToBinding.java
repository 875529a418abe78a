/*
 * Declares the views and bindable state of a card chat item, for a subclass that maps the layout
 * and passes each found view to the constructor. The constructor stores the views and registers
 * the included common layout as a contained binding, so its pending work follows this one.
 * Compared with ItemSinglechatMessageCardFromBinding it holds no resend icon, and the friend
 * labels are plain TextViews.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageCardToBinding extends ViewDataBinding {

    // 标签属性
    @NonNull
    public final RelativeLayout chatCardMessage;
    /**
     * This is the binding of the included shared layout, not a view.
     */
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final YzImageView friendFaceIcon;
    @NonNull
    public final YzImageView ivUserhead;
    @NonNull
    public final TextView tvFriendAge;
    @NonNull
    public final TextView tvFriendName;
    @NonNull
    public final TextView tvFriendSex;
    // 非标签属性
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;
    @Bindable
    protected SingleCardMessage mMessage;
    /**
     * Row index for click handling; it is 0 until a setter stores one.
     */
    @Bindable
    protected int mPosition;

    protected ItemSinglechatMessageCardToBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View carLine
            , RelativeLayout chatCardMessage
            , LayoutSinglechatMessageCommonBinding common
            , YzImageView friendFaceIcon
            , YzImageView ivUserhead
            , TextView tvFriendAge
            , TextView tvFriendName
            , TextView tvFriendSex
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatCardMessage = chatCardMessage;
        this.common = common;
        // Registering the include as contained ties its pending work to this binding.
        setContainedBinding(this.common);
        this.friendFaceIcon = friendFaceIcon;
        this.ivUserhead = ivUserhead;
        this.tvFriendAge = tvFriendAge;
        this.tvFriendName = tvFriendName;
        this.tvFriendSex = tvFriendSex;
    }
}
