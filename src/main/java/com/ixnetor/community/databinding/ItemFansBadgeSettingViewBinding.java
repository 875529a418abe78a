/*
 * Base type for a settings row layout whose constructor takes a RelativeLayout root and a title
 * text view, and which exposes the root as a public final field.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

public abstract class ItemFansBadgeSettingViewBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout settingRoot;

  protected ItemFansBadgeSettingViewBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.RelativeLayout settingRoot, com.ixnetor.community.ui.widget.YzTextView tvTitle) {
    super(bindingComponent, root_, localFieldCount);
    this.settingRoot = settingRoot;
  }
}
