/*
 * Exposes a RecyclerView, a TwinklingRefreshLayout, the title bar, an image view and a text view
 * of its layout as final fields. Each is set once by the protected constructor from views that a
 * generated subclass casts out of its bindings array.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the system message pages: title bar with its buttons, refresh layout and list.
 */
public abstract class FragmentYzSystemMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzivHongbaoSetting;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvYaboChatWithPast;

    /**
     * Arguments arrive in the order of the subclass's slots 1 to 5, and each is stored as given.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentYzSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        , com.ixnetor.common.ui.widget.YzImageView yzivHongbaoSetting
        , com.ixnetor.community.ui.widget.YzTextView yztvYaboChatWithPast
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tkRefresh = tkRefresh;
        this.yzTitleBar = yzTitleBar;
        this.yzivHongbaoSetting = yzivHongbaoSetting;
        this.yztvYaboChatWithPast = yztvYaboChatWithPast;
    }
}
