/*
 * Declares the public references to an empty view, a LinearLayout named llClick, a
 * TwinklingRefreshLayout and a RecyclerView, which a subclass passes in once. In the shown
 * subclass, llClick is the layout's root view rather than a child found by id. The count argument
 * is forwarded to the base class.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the subscriptions page: refresh layout, list, empty view and the touch area.
 */
public abstract class FragmnetMySubBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyView;
    @NonNull
    public final android.widget.LinearLayout llClick;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Protected constructor; _localFieldCount sizes the base class's observed-field table, and the
     * shown subclass passes 0.
     */
    protected FragmnetMySubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyView
        , android.widget.LinearLayout llClick
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout
        , android.support.v7.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.llClick = llClick;
        this.reFreshLayout = reFreshLayout;
        this.recyclerView = recyclerView;
    }
}
