/*
 * Base type for a section layout with a list, a divider view and title and finish texts; its
 * constructor takes those views plus the RelativeLayout root, which it exposes as a public final
 * field.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

public abstract class ItemDrawPrizeIssueLayoutBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout rlStoreIssue;

  protected ItemDrawPrizeIssueLayoutBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , android.support.v7.widget.RecyclerView issueRecycleView, android.widget.RelativeLayout rlStoreIssue, android.view.View separation, com.ixnetor.community.ui.widget.YzTextView tvIssueFinish, com.ixnetor.community.ui.widget.YzTextView tvTitle) {
    super(bindingComponent, root_, localFieldCount);
    this.rlStoreIssue = rlStoreIssue;
  }
}
