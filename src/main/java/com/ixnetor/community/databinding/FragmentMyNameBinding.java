/*
 * Holds final references to an empty view, a TwinklingRefreshLayout, a RecyclerView and a title
 * bar, each set once in the constructor. The class is abstract, so only a subclass can supply the
 * views.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the fans badge list screen; it holds no bindable variables.
 */
public abstract class FragmentMyNameBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView ryMyName;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;

    /**
     * The views are stored in the order given, so a subclass must pass them as empty view, refresh
     * layout, list, then title bar.
     */
    protected FragmentMyNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyView
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout
        , android.support.v7.widget.RecyclerView ryMyName
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.reFreshLayout = reFreshLayout;
        this.ryMyName = ryMyName;
        this.yzTitleBar = yzTitleBar;
    }
}
