/*
 * Base type for the chat panel layout's binding. It holds the PanelLayout root view and the
 * KeFuFragment view model, and leaves setViewModel to the concrete subclass that tracks dirty
 * state.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.widget.keyboardswitch.PanelLayout;

public abstract class LayoutChatKefuPanelBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final PanelLayout panelRoot;
    @Bindable
    protected KeFuFragment mViewModel;

    protected LayoutChatKefuPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.ChatPanelContentView panelContent
        , PanelLayout panelRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only panelRoot is kept as a field, while the panelContent constructor argument is not
        // stored here.
        this.panelRoot = panelRoot;
    }
    public abstract void setViewModel(@Nullable KeFuFragment ViewModel);
}
