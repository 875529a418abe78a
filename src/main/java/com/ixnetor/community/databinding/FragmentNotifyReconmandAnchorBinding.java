/*
 * Holds typed references to three views: the anchor RecyclerView, the care button text view and
 * the root LinearLayout. The implementing subclass supplies them once through the protected
 * constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentNotifyReconmandAnchorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView anchorGrideview;

  @NonNull
  public final YzTextView careBtn;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The subclass passes the root view's own slot as rootLayout, so no separate root field is
   * needed.
   */
  protected FragmentNotifyReconmandAnchorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView anchorGrideview, YzTextView careBtn,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorGrideview = anchorGrideview;
    this.careBtn = careBtn;
    this.rootLayout = rootLayout;
  }
}
