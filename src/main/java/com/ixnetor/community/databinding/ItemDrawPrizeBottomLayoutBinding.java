/*
 * Base type for a bottom bar layout that exposes its root RelativeLayout and two text views as
 * public final fields, each assigned once by this constructor from views the subclass has already
 * located.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

public abstract class ItemDrawPrizeBottomLayoutBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout drawBottomContent;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView tvDiamond;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView tvStore;

  protected ItemDrawPrizeBottomLayoutBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.RelativeLayout drawBottomContent
    , com.ixnetor.community.ui.widget.YzTextView tvDiamond
    , com.ixnetor.community.ui.widget.YzTextView tvStore
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.drawBottomContent = drawBottomContent;
    this.tvDiamond = tvDiamond;
    this.tvStore = tvStore;
  }
}
