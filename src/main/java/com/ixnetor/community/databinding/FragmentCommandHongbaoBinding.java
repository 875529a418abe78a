/*
 * Declares the views of the command red-packet layout that callers may touch: three input fields,
 * a count container and a submit view. It also holds the bindable mViewModel slot for a
 * CommandHongBaoFragment. Subclasses must implement setViewModel, which stores the fragment that
 * receives the text-change and click events.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnetor.community.ui.biz.hongbao.fragment.CommandHongBaoFragment;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentCommandHongbaoBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtChengzuanCount;

  @NonNull
  public final EditText edtCommand;

  @NonNull
  public final EditText edtRedPacketsCount;

  @NonNull
  public final LinearLayout llCountContainer;

  @NonNull
  public final YzTextView tvSubmit;

  @Bindable
  protected CommandHongBaoFragment mViewModel;

  protected FragmentCommandHongbaoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtChengzuanCount, EditText edtCommand,
      EditText edtRedPacketsCount, LinearLayout llCountContainer, YzTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtChengzuanCount = edtChengzuanCount;
    this.edtCommand = edtCommand;
    this.edtRedPacketsCount = edtRedPacketsCount;
    this.llCountContainer = llCountContainer;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable CommandHongBaoFragment viewModel);
}
