/*
 * Declares the public view references of a layout holding an empty view, an HFRecyclerView, a tip
 * text and a TwinklingRefreshLayout. A subclass finds these views and passes them in once, and the
 * final fields then stay fixed for the binding's life.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the friend applications list.
 */
public abstract class FragmentZhaiyouApplyBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout;
    @NonNull
    public final com.ixnetor.common.ui.widget.HFRecyclerView rvApplies;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvFriendApplyTip;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twRefresh;

    /**
     * Protected, so only a subclass can build it. _localFieldCount goes straight to the base class
     * to size its table of observed fields, and the shown subclass passes 0.
     */
    protected FragmentZhaiyouApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CommonEmptyView emptyLayout
        , com.ixnetor.common.ui.widget.HFRecyclerView rvApplies
        , com.ixnetor.community.ui.widget.YzTextView tvFriendApplyTip
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.rvApplies = rvApplies;
        this.tvFriendApplyTip = tvFriendApplyTip;
        this.twRefresh = twRefresh;
    }
}
