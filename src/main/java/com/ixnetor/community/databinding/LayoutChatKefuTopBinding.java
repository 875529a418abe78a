/*
 * Base type for the chat top-bar layout's binding. It exposes the YZTitleBar view and the
 * KeFuFragment view model, and a subclass implements setViewModel.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

public abstract class LayoutChatKefuTopBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final YZTitleBar yzTitleBar;
    @Bindable
    protected KeFuFragment mViewModel;

    protected LayoutChatKefuTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YZTitleBar yzTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The title bar is stored for direct access, and the subclass binds its text and click
        // listener.
        this.yzTitleBar = yzTitleBar;
    }
    public abstract void setViewModel(@Nullable KeFuFragment ViewModel);
}
