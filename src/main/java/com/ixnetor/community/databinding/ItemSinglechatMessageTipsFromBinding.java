/*
 * Declares the data-binding holder for a tips message row. It has a bindable message and a
 * bindable fragment, plus a final reference to the row's content TextView, which a concrete
 * subclass fills in and binds.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;

public abstract class ItemSinglechatMessageTipsFromBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected SingleTipsMessage mMessage;
    /**
     * Holds the chat fragment itself rather than a view model.
     */
    @Bindable
    protected SingleChatFragment mBaseView;

    protected ItemSinglechatMessageTipsFromBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tvMessageContent, android.widget.RelativeLayout viewGroupMessagePopTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessageContent = tvMessageContent;
    }
    @NonNull
    public final android.widget.TextView tvMessageContent;
}
