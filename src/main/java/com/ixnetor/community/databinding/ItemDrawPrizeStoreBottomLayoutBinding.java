/*
 * Base type for a store bottom bar that exposes its root, a star-or-moon icon and two text views
 * as public final fields. The constructor takes them in the order root, icon, draw-prize text,
 * star-or-moon text and assigns each once.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

public abstract class ItemDrawPrizeStoreBottomLayoutBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout drawStoreBottomContent;
  @NonNull
  public final com.ixnetor.common.ui.widget.YzImageView imgStarOrMoon;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView tvDrawPrize;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView tvStarOrMoon;

  protected ItemDrawPrizeStoreBottomLayoutBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.RelativeLayout drawStoreBottomContent
    , com.ixnetor.common.ui.widget.YzImageView imgStarOrMoon
    , com.ixnetor.community.ui.widget.YzTextView tvDrawPrize
    , com.ixnetor.community.ui.widget.YzTextView tvStarOrMoon
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.drawStoreBottomContent = drawStoreBottomContent;
    this.imgStarOrMoon = imgStarOrMoon;
    this.tvDrawPrize = tvDrawPrize;
    this.tvStarOrMoon = tvStarOrMoon;
  }
}
