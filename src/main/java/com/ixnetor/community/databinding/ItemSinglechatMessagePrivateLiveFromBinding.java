/*
 * Abstract base for an incoming private-live message row. It holds the included common binding,
 * the root container and the title view, along with the bindable view model, position and message
 * that a subclass fills in and binds.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemSinglechatMessagePrivateLiveFromBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final RelativeLayout rlPrivate;
    @NonNull
    public final YzTextView yztvTitle;
    // variables
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;
    @Bindable
    protected int mPosition;

    @Bindable
    protected SinglePrivateLiveMessage mMessage;

    /**
     * setContainedBinding links the included common binding to this one, so it has to follow the
     * assignment to common.
     */
    protected ItemSinglechatMessagePrivateLiveFromBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSinglechatMessageCommonBinding Common
        , RelativeLayout rlprivate
        , YzTextView yztvtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.common = Common;
        setContainedBinding(this.common);
        this.rlPrivate = rlprivate;
        this.yztvTitle = yztvtitle;
    }
}
