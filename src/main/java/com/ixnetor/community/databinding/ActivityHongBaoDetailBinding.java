/*
 * Declares the binding contract for a detail screen that exposes one list view and a bindable view
 * model, set through the abstract setViewModel. The constructor hands binding setup to
 * ViewDataBinding and keeps the list.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.ixnetor.community.ui.biz.hongbao.activity.HongBaoDetailActivity;

public abstract class ActivityHongBaoDetailBinding extends ViewDataBinding {

  @NonNull
  public final ListView listview;
  @Bindable
  protected HongBaoDetailActivity mViewModel;

  protected ActivityHongBaoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
  }

  public abstract void setViewModel(@Nullable HongBaoDetailActivity viewModel);
}
