/*
 * Holds the income layout's empty-state view, RecyclerView, TwinklingRefreshLayout and title bar
 * as public final fields, so callers reach them without view lookups;
 * FragmentTreasureIncomeLayoutBindingImpl finds the views and passes them in.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentTreasureIncomeLayoutBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView incomeRecyclerview;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar titleBar;

    /**
     * Stores each view exactly as passed, in parameter order, and hands localFieldCount unchanged
     * to ViewDataBinding; the subclass passes 0.
     */
    protected FragmentTreasureIncomeLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout
        , android.support.v7.widget.RecyclerView incomeRecyclerview
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout
        , com.ixnetor.community.ui.widget.YZTitleBar titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.incomeRecyclerview = incomeRecyclerview;
        this.reFreshLayout = reFreshLayout;
        this.titleBar = titleBar;
    }
}
