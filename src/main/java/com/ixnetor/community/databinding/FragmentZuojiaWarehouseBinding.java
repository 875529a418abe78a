/*
 * Declares the public references to an empty view, a TwinklingRefreshLayout and a RecyclerView,
 * passed in once by a subclass and final afterwards. The count argument is forwarded to the base
 * class unchanged.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the mount warehouse: refresh layout, list and empty view.
 */
public abstract class FragmentZuojiaWarehouseBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvZuojia;

    /**
     * Protected, so instances come only from subclasses. The shown subclass passes 0 for
     * _localFieldCount because it observes nothing.
     */
    protected FragmentZuojiaWarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyView
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout
        , android.support.v7.widget.RecyclerView rvZuojia
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.reFreshLayout = reFreshLayout;
        this.rvZuojia = rvZuojia;
    }
}
