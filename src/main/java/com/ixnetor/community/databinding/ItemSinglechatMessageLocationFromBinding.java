/*
 * Holds the view references and bound variables of a location chat item that has a resend icon,
 * and a subclass fills them from the inflated layout. The three @Bindable fields are protected so
 * that the subclass's setters can write them. The view fields are public and final and never
 * change after construction. The constructor registers the included common layout binding as
 * contained, tying it to this binding.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemSinglechatMessageLocationFromBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout chatLocationMessage;
    @NonNull
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView iconMap;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivResendIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView locationAddress;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView locationDetail;
    @Bindable
    protected com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage mMessage;
    @Bindable
    protected int mPosition;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

    protected ItemSinglechatMessageLocationFromBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout chatLocationMessage
        , com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common
        , com.ixnetor.common.ui.widget.YzImageView iconMap
        , com.ixnetor.common.ui.widget.YzImageView ivResendIcon
        , com.ixnetor.common.ui.widget.YzImageView ivUserhead
        , com.ixnetor.community.ui.widget.YzTextView locationAddress
        , com.ixnetor.community.ui.widget.YzTextView locationDetail
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLocationMessage = chatLocationMessage;
        this.common = common;
        // Marks this binding as the container of the included binding, so rebind requests from the
        // included binding are routed through this one.
        setContainedBinding(this.common);
        this.iconMap = iconMap;
        this.ivResendIcon = ivResendIcon;
        this.ivUserhead = ivUserhead;
        this.locationAddress = locationAddress;
        this.locationDetail = locationDetail;
    }
}
