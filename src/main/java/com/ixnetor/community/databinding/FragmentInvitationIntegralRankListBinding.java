/*
 * Abstract binding for the invitation points ranking layout. Besides four views found by id, it
 * holds layoutEmpty, a nested LayoutEmptyListViewBinding for an included layout. The Impl keeps
 * layoutEmpty in step by passing on invalidation, pending checks, the lifecycle owner and rebinds.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the invitation points ranking: tab indicator, refresh layout, list, the own row
 * and the included empty view.
 */
public abstract class FragmentInvitationIntegralRankListBinding extends ViewDataBinding {
    /**
     * This field is a binding, not a View: reach the empty view's own views through its fields, or
     * its root through getRoot().
     */
    @NonNull
    public final com.ixnetor.community.databinding.LayoutEmptyListViewBinding layoutEmpty;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvList;
    @NonNull
    public final com.ixnetor.community.ui.widget.TabUnderlineIndicatorView tabUnderLineIndicator;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twinklingRefreshLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.InvitationIntegralRankListItemView viewIntegralItem;

    /**
     * The Impl passes 1 as _localFieldCount, for the one observed field, layoutEmpty.
     */
    protected FragmentInvitationIntegralRankListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.databinding.LayoutEmptyListViewBinding layoutEmpty
        , android.support.v7.widget.RecyclerView rcvList
        , com.ixnetor.community.ui.widget.TabUnderlineIndicatorView tabUnderLineIndicator
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twinklingRefreshLayout
        , com.ixnetor.community.ui.widget.InvitationIntegralRankListItemView viewIntegralItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.rcvList = rcvList;
        this.tabUnderLineIndicator = tabUnderLineIndicator;
        this.twinklingRefreshLayout = twinklingRefreshLayout;
        this.viewIntegralItem = viewIntegralItem;
    }
}
