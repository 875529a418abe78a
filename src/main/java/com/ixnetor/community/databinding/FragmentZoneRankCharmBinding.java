/*
 * Keeps a final reference to the title bar of this ranking screen; a subclass locates the view in
 * the inflated layout and passes it to the protected constructor, which stores it once.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

public abstract class FragmentZoneRankCharmBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
  
  protected FragmentZoneRankCharmBinding(Object bindingComponent, @NonNull android.view.View root, int localFieldCount
    , @NonNull android.widget.FrameLayout rlContainer
    , @NonNull com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.yzTitleBar = yzTitleBar;
  }
}
