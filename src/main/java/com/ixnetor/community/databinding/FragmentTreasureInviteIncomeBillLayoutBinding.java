/*
 * Exposes three views of the invite income bill layout, the empty-state view, the RecyclerView and
 * the refresh layout, as public final fields for callers, filled in by
 * FragmentTreasureInviteIncomeBillLayoutBindingImpl.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentTreasureInviteIncomeBillLayoutBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView moduleTreasureInviteIncomeRv;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout;

    /**
     * Parameters are matched to slots by position in the subclass's call, which passes slots 1, 6,
     * 5, 4, 2, 3 in this order; reorder both together or views land in the wrong fields.
     */
    protected FragmentTreasureInviteIncomeBillLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView detailTitle
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout
        , android.support.v7.widget.RecyclerView moduleTreasureInviteIncomeRv
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout reFreshLayout
        , android.widget.RelativeLayout titleLayout
        , com.ixnetor.community.ui.widget.YzTextView yzTextView3
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.moduleTreasureInviteIncomeRv = moduleTreasureInviteIncomeRv;
        this.reFreshLayout = reFreshLayout;
    }
}
