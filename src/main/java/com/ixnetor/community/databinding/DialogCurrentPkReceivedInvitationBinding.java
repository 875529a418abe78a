/*
 * Holds the seven views of the received PK invitation dialog together with the bean and dialog
 * variables that subclasses bind into them. A subclass passes the views in the constructor's order
 * and implements setBean.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the dialog that shows a received PK invitation: bean supplies the inviter's avatar,
 * level, tips and button texts, and dialog receives the clicks.
 */
public abstract class DialogCurrentPkReceivedInvitationBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.FaceImageView headView;
    @NonNull
    public final android.widget.ImageView ivAlwaysRefuse;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichBgWithIconView richBgWithIcon;
    @NonNull
    public final android.widget.TextView tvAccept;
    @NonNull
    public final android.widget.TextView tvAlwaysRefuse;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvPkTips;
    @NonNull
    public final android.widget.TextView tvRefuse;
    /**
     * Kept protected so a subclass's binding expressions can read the bean's fields.
     */
    @Bindable
    protected com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean mBean;
    /**
     * Only the bean has an abstract setter in this class; any setter for the dialog comes from a
     * subclass.
     */
    @Bindable
    protected com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog mDialog;

    protected DialogCurrentPkReceivedInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.FaceImageView headView
        , android.widget.ImageView ivAlwaysRefuse
        , com.ixnetor.community.ui.widget.RichBgWithIconView richBgWithIcon
        , android.widget.TextView tvAccept
        , android.widget.TextView tvAlwaysRefuse
        , com.ixnetor.community.ui.widget.YzTextView tvPkTips
        , android.widget.TextView tvRefuse
        ) {
        // The local field count is how many observable fields the subclass watches; the views are
        // final, so each field keeps the view it was given for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.ivAlwaysRefuse = ivAlwaysRefuse;
        this.richBgWithIcon = richBgWithIcon;
        this.tvAccept = tvAccept;
        this.tvAlwaysRefuse = tvAlwaysRefuse;
        this.tvPkTips = tvPkTips;
        this.tvRefuse = tvRefuse;
    }

    /**
     * Implementations store the bean; the annotation allows null to be passed.
     */
    public abstract void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean bean);
}
