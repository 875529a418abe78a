/*
 * Exposes the llSafeShield view and the HFRecyclerView of a layout that also contains a
 * YZTitleBar, so callers can fill the list and change the shield view; no bindable variables are
 * defined.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.community.ui.widget.YZTitleBar;

public abstract class FragmentVerifyBinding extends ViewDataBinding {
  @NonNull
  public final View llSafeShield;
  @NonNull
  public final HFRecyclerView recyclerView;

  /**
   * Arguments arrive in this order from the subclass: slot 1, slot 3, then slot 2.
   */
  protected FragmentVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llSafeShield, HFRecyclerView recyclerView, YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSafeShield = llSafeShield;
    this.recyclerView = recyclerView;
  }
}
