/*
 * Exposes a CommonEmptyView, an HFRecyclerView, a title bar and a TwinklingRefreshLayout from its
 * layout as final fields. Each is set once by the protected constructor from views a generated
 * subclass casts out of its bindings array.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the private message list: title bar, refresh layout, list and empty view.
 */
public abstract class FragmentZhaiXinBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyView;
    @NonNull
    public final com.ixnetor.common.ui.widget.HFRecyclerView recyclerView;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar titleBar;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh;

    /**
     * Parameter order follows the subclass's slots 1 to 4, and the fields are stored exactly as
     * passed. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentZhaiXinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyView
        , com.ixnetor.common.ui.widget.HFRecyclerView recyclerView
        , com.ixnetor.community.ui.widget.YZTitleBar titleBar
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tkRefresh = tkRefresh;
    }
}
