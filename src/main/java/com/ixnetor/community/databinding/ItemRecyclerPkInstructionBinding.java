/*
 * Declares the abstract binding type for an instruction list row: it exposes the tvOrder view and
 * holds a position string and an instruction item, which the subclass setters fill and its binding
 * pass writes to views.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.entity.biz.ui.UiPKInstructionBean;

public abstract class ItemRecyclerPkInstructionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOrder;

  @Bindable
  protected String mPosition;

  @Bindable
  protected UiPKInstructionBean.UiInstructionItem mBean;

  protected ItemRecyclerPkInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrder = tvOrder;
  }
}
