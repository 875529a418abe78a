/*
 * Holds the family rank-list layout's included empty-list binding, its RecyclerView and its
 * refresh container as public final fields that a subclass fills from the inflated views.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class FragmentRankListFamilyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyListViewBinding layoutEmpty;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TwinklingRefreshLayout tkRefresh;

  protected FragmentRankListFamilyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEmptyListViewBinding layoutEmpty, RecyclerView rcvList,
      TwinklingRefreshLayout tkRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    // Makes this binding the container of the include, so the include's rebind requests are routed
    // through this binding.
    setContainedBinding(this.layoutEmpty);
    this.rcvList = rcvList;
    this.tkRefresh = tkRefresh;
  }
}
