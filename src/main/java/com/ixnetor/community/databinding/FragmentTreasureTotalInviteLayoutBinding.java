/*
 * Exposes the total invite layout's empty-state view, RecyclerView and refresh layout as public
 * final fields, filled by FragmentTreasureTotalInviteLayoutBindingImpl.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentTreasureTotalInviteLayoutBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView incomeRecyclerview;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout;

    /**
     * Views are matched by position to the subclass call, which passes slots 4, 3, 2 and 1 in that
     * order, so both must change together.
     */
    protected FragmentTreasureTotalInviteLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout
        , android.support.v7.widget.RecyclerView incomeRecyclerview
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout
        , com.ixnetor.community.ui.widget.YZTitleBar titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.incomeRecyclerview = incomeRecyclerview;
        this.reFreshLayout = reFreshLayout;
    }
}
