/*
 * Exposes the layout's ApproveSuccessView as a public final field so callers can work with it
 * directly; no bindable variables are defined.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.biz.startlive.userverify.widget.ApproveSuccessView;

public abstract class FragmentUserVerifyResultBinding extends ViewDataBinding {
  @NonNull
  public final ApproveSuccessView approveSuccView;

  protected FragmentUserVerifyResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ApproveSuccessView approveSuccView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approveSuccView = approveSuccView;
  }
}
