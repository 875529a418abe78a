/*
 * Abstract binding for the customer-service chat layout. It is made of three included layouts,
 * held as nested bindings for the top, main and bottom parts, plus a bindable KeFuFragment. Only
 * the field and the abstract setter are declared here; storing the value and any rebind belong to
 * the Impl.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the customer-service chat screen: the top, main and bottom parts are included
 * layouts, and viewModel is handed on to each of them.
 */
public abstract class FragmentKefuChatBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.databinding.LayoutChatKefuBottomBinding bottomLayout;
    @NonNull
    public final com.ixnetor.community.databinding.LayoutChatKefuTopBinding headLayout;
    @NonNull
    public final com.ixnetor.community.databinding.LayoutChatKefuMainBinding mainLayout;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment mViewModel;

    protected FragmentKefuChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.databinding.LayoutChatKefuBottomBinding bottomLayout
        , com.ixnetor.community.databinding.LayoutChatKefuTopBinding headLayout
        , com.ixnetor.community.databinding.LayoutChatKefuMainBinding mainLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.headLayout = headLayout;
        this.mainLayout = mainLayout;
    }

    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel);
}
