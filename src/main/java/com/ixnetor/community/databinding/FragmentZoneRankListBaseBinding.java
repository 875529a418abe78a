/*
 * Holds the three parts of the ranking list layout: an included empty-state binding, the list view
 * and the refresh layout. Each is set once through the protected constructor.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

public abstract class FragmentZoneRankListBaseBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final com.ixnetor.community.databinding.LayoutEmptyListViewBinding layoutEmpty;
  @NonNull
  public final android.support.v7.widget.RecyclerView rcvList;
  @NonNull
  public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh;
  
  protected FragmentZoneRankListBaseBinding(Object bindingComponent, @NonNull android.view.View root, int localFieldCount
    , @NonNull com.ixnetor.community.databinding.LayoutEmptyListViewBinding layoutEmpty
    , @NonNull android.support.v7.widget.RecyclerView rcvList
    , @NonNull com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutEmpty = layoutEmpty;
    // Registers the included binding as a child, so its rebinding and lifecycle follow this
    // binding's.
    setContainedBinding(this.layoutEmpty);
    this.rcvList = rcvList;
    this.tkRefresh = tkRefresh;
  }
}
