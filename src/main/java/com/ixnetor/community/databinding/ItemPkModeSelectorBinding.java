/*
 * Declares the binding type for a PK mode selector item. It exposes the limited-time marker and
 * left icon image views and holds the item bean, which ItemPkModeSelectorBindingImpl reads to set
 * the icon, marker visibility and name.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;

public abstract class ItemPkModeSelectorBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivLimitTime;

  @NonNull
  public final ImageView leftIcon;

  @Bindable
  protected UiPkTypeBean.UiPkTypeItemBean mBean;

  protected ItemPkModeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivLimitTime, ImageView leftIcon, ImageView pkWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLimitTime = ivLimitTime;
    this.leftIcon = leftIcon;
  }
}
