/*
 * Base type for a tips layout that exposes its RelativeLayout background root as a public final
 * field set once by the constructor.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

public abstract class ItemDrawPrizeResultTipsBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout fyBg;

  protected ItemDrawPrizeResultTipsBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.RelativeLayout fyBg
    , com.ixnetor.community.ui.widget.YzTextView tvTips
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.fyBg = fyBg;
  }
}
