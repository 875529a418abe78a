/*
 * Holds the web view screen's scroll container and web view as final public fields, filled in once
 * by a subclass that has already located both views.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.biz.webview.widget.YzWebViewAppIner;
import com.ixnetor.community.ui.widget.CustomScrollViewGroup;

public abstract class WebviweActBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CustomScrollViewGroup scrool;
  @NonNull
  public final YzWebViewAppIner webview;

  protected WebviweActBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CustomScrollViewGroup scrool
    , YzWebViewAppIner webview
  ) {
    // Zero local fields are tracked, so the views are the binding's only state.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrool = scrool;
    this.webview = webview;
  }

}
