/*
 * Declares the data-binding holder for a single-chat text message row. It has three bindable
 * variables (position, message and view model) and final references to the row's included common
 * layout, resend icon, head image and linked-text content view. A concrete subclass fills these in
 * and binds them.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageTextFromBinding extends android.databinding.ViewDataBinding {

    /**
     * The row's position is kept only so it can be handed back with click events; the subclass
     * sets it through variable id 27.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected SingleTextMessage mMessage;
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;

    protected ItemSinglechatMessageTextFromBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , LayoutSinglechatMessageCommonBinding common, android.widget.ImageView ivResendIcon, com.ixnetor.common.ui.widget.YzImageView ivUserhead
        , android.widget.RelativeLayout messageState, com.ixnetor.community.ui.widget.LinkTextView tvMessageContent, android.widget.LinearLayout tvTextBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.common = common;
        // Makes this row the container of the included binding, so rebind requests from the common
        // layout are routed through this row.
        setContainedBinding(this.common);
        this.ivResendIcon = ivResendIcon;
        this.ivUserhead = ivUserhead;
        this.tvMessageContent = tvMessageContent;
    }
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final android.widget.ImageView ivResendIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.community.ui.widget.LinkTextView tvMessageContent;
}
