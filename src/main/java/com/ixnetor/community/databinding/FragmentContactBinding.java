/*
 * Exposes the contacts layout's views to callers: an empty-state view, the contacts recycler view,
 * the invite view and the title bar. It declares no bound variables, so nothing in this class sets
 * their content.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final YzTextView tvInvite;

  @NonNull
  public final YZTitleBar yzTitleBar;

  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyView emptyView, RecyclerView rvContacts, YzTextView tvInvite,
      YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvContacts = rvContacts;
    this.tvInvite = tvInvite;
    this.yzTitleBar = yzTitleBar;
  }
}
