/*
 * Declares the public references to seven views of a card layout: a FrameLayout, a RelativeLayout,
 * two YzImageView, two YzTextView and a TextView. A subclass supplies them once, and the final
 * fields then stay fixed. In the shown subclass, rlRoot is the layout's root view while the other
 * six are found by id. The count argument goes to the base class unchanged.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of a subscribed room card.
 */
public abstract class ItemAppointmentInnerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout cardView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivAlearySub;
    @NonNull
    public final android.widget.TextView ivText;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvLive;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvSubNum;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzFace;

    /**
     * The parameter order fixes which slot feeds which field, so a subclass must pass views in
     * exactly this order.
     */
    protected ItemAppointmentInnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout cardView
        , com.ixnetor.common.ui.widget.YzImageView ivAlearySub
        , android.widget.TextView ivText
        , android.widget.RelativeLayout rlRoot
        , com.ixnetor.community.ui.widget.YzTextView tvLive
        , com.ixnetor.community.ui.widget.YzTextView tvSubNum
        , com.ixnetor.common.ui.widget.YzImageView yzFace
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivAlearySub = ivAlearySub;
        this.ivText = ivText;
        this.rlRoot = rlRoot;
        this.tvLive = tvLive;
        this.tvSubNum = tvSubNum;
        this.yzFace = yzFace;
    }
}
