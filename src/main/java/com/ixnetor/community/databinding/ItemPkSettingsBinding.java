/*
 * Declares the binding type for a PK settings item. It exposes the toggle image view and holds the
 * settings item bean and the settings dialog as bindable variables.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.ui.UiPkSettingsBean;
import com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog;

public abstract class ItemPkSettingsBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final YzImageView ivToggle;

  @Bindable
  protected UiPkSettingsBean.UiPkSettingsItemBean mBean;

  @Bindable
  protected PkSettingsDialog mDialog;

  protected ItemPkSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzImageView ivToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToggle = ivToggle;
  }
}
