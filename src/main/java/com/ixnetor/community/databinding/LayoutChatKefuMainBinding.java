/*
 * Declares the fields of the main chat view binding: a bindable KeFuFragment view model and the
 * RecyclerView lvMessageRecord handed in by the implementing class, with setting the view model
 * left abstract.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

public abstract class LayoutChatKefuMainBinding extends android.databinding.ViewDataBinding {
  @Bindable
  protected KeFuFragment mViewModel;
  @NonNull
  public final RecyclerView lvMessageRecord;
  /**
   * The RecyclerView is stored as given.
   */
  protected LayoutChatKefuMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lvMessageRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvMessageRecord = lvMessageRecord;
  }
  public abstract void setViewModel(@Nullable KeFuFragment viewModel);
}
