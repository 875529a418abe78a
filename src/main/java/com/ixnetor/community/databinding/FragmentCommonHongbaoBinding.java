/*
 * Declares the views of the common red-packet layout that callers can use: three input fields
 * including a message field, a count container and a submit view. It also holds the bindable
 * mViewModel for a CommonHongBaoFragment. Subclasses implement setViewModel to store the fragment
 * that receives the layout's events.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnetor.community.ui.biz.hongbao.fragment.CommonHongBaoFragment;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentCommonHongbaoBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtChengzuanCount;

  @NonNull
  public final EditText edtRedPacketsCount;

  @NonNull
  public final EditText edtRedPacketsMsg;

  @NonNull
  public final LinearLayout llCountContainer;

  @NonNull
  public final YzTextView tvSubmit;

  @Bindable
  protected CommonHongBaoFragment mViewModel;

  protected FragmentCommonHongbaoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtChengzuanCount, EditText edtRedPacketsCount,
      EditText edtRedPacketsMsg, LinearLayout llCountContainer, YzTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtChengzuanCount = edtChengzuanCount;
    this.edtRedPacketsCount = edtRedPacketsCount;
    this.edtRedPacketsMsg = edtRedPacketsMsg;
    this.llCountContainer = llCountContainer;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable CommonHongBaoFragment viewModel);
}
