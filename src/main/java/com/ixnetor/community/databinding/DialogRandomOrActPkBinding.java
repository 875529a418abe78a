/*
 * Declares the views and two bindable variables for a random or activity PK dialog: a UI bean
 * holding the content and a BasePkDialog that handles clicks. The subclass fills these fields from
 * the mapped view array and implements setBean to bind the bean's values.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.entity.biz.ui.UiPkRandomOrActBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;

public abstract class DialogRandomOrActPkBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.FaceImageView headView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivBack;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichBgWithIconView richBgWithIcon;
    @NonNull
    public final TextView seeTails;
    @NonNull
    public final TextView tips;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvPkRecorders;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvTitle;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvStartpk;
    /**
     * Source of the avatar, tips, rich level, title and detail-link visibility shown by the
     * subclass. It may be null.
     */
    @Bindable
    protected UiPkRandomOrActBean mBean;
    /**
     * Receiver of every click forwarded by the subclass. It is read when a click arrives, not
     * during binding.
     */
    @Bindable
    protected BasePkDialog mDialog;

    protected DialogRandomOrActPkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.FaceImageView headView
        , com.ixnetor.common.ui.widget.YzImageView ivBack
        , android.widget.ImageView ivInPk
        , android.widget.ImageView ivOtherAvatar
        , com.ixnetor.community.ui.widget.RichBgWithIconView richBgWithIcon
        , TextView seeTails
        , TextView tips
        , com.ixnetor.community.ui.widget.YzTextView tvPkRecorders
        , com.ixnetor.community.ui.widget.YzTextView tvTitle
        , View vLine
        , com.ixnetor.community.ui.widget.YzTextView yztvStartpk
        ) {
        // Eleven views are received, but ivInPk, ivOtherAvatar and vLine are not kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.ivBack = ivBack;
        this.richBgWithIcon = richBgWithIcon;
        this.seeTails = seeTails;
        this.tips = tips;
        this.tvPkRecorders = tvPkRecorders;
        this.tvTitle = tvTitle;
        this.yztvStartpk = yztvStartpk;
    }
    /**
     * The implementation also registers the bean for change notifications, so later changes to it
     * can trigger a rebind.
     */
    public abstract void setBean(@Nullable UiPkRandomOrActBean bean);
}
