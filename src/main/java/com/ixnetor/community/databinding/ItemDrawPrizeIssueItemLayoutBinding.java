/*
 * Base type for a row layout whose constructor receives a RelativeLayout root followed by content
 * and position text views, and which exposes the root as a public final field.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

public abstract class ItemDrawPrizeIssueItemLayoutBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout drawStoreBottomContent;

  protected ItemDrawPrizeIssueItemLayoutBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.RelativeLayout drawStoreBottomContent
    , com.ixnetor.community.ui.widget.YzTextView tvContent
    , com.ixnetor.community.ui.widget.YzTextView tvPosition
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.drawStoreBottomContent = drawStoreBottomContent;
  }
}
