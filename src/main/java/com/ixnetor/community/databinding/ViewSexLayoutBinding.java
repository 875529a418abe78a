/*
 * Abstract binding for a small sex/age layout that keeps the root linear layout, an icon and an
 * age text view as public final fields for callers to reach directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ViewSexLayoutBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView ageTv;
  @NonNull
  public final android.widget.LinearLayout rootView;
  @NonNull
  public final com.ixnetor.common.ui.widget.YzImageView sexIcon;

  /**
   * Fields are assigned from parameters in declared order; a subclass must pass the age text, then
   * the root layout, then the icon.
   */
  protected ViewSexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.ixnetor.community.ui.widget.YzTextView ageTv
    , android.widget.LinearLayout rootView
    , com.ixnetor.common.ui.widget.YzImageView sexIcon
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.rootView = rootView;
    this.sexIcon = sexIcon;
  }
}
