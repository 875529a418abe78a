/*
 * Stores flEmptyView and lvSettingBlackList once, taking them from the slots that
 * FragmentDefriendedListBindingImpl maps from the inflated layout.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.swipe.menu.SwipeMenuListView;

public abstract class FragmentDefriendedListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEmptyView;

  @NonNull
  public final SwipeMenuListView lvSettingBlackList;

  protected FragmentDefriendedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flEmptyView, View llEmptyView,
      SwipeMenuListView lvSettingBlackList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmptyView = flEmptyView;
    this.lvSettingBlackList = lvSettingBlackList;
  }
}
