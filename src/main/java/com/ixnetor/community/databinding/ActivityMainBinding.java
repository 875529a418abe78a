/*
 * Declares the binding contract for the main layout. It keeps the root relative layout and a
 * ViewStubProxy for the webviewSub stub; the constructor forwards setup to ViewDataBinding and
 * stores those two views.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout activityMain;
  @NonNull
  public final ViewStubProxy webviewSub;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMain, FrameLayout mainView, ViewStubProxy webviewSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.webviewSub = webviewSub;
  }
}
