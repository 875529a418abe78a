/*
 * Base binding for the chat title bar layout. It exposes the YZTitleBar and holds a
 * SingleChatFragment view model that subclasses set through setViewModel.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

  public abstract class LayoutChatTopBinding extends android.databinding.ViewDataBinding  {

    @Bindable
    protected com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment mViewModel;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
  /**
   * The title bar is the only view kept; localFieldCount is passed on for the subclass's observer
   * slots.
   */
  protected LayoutChatTopBinding(Object bindingComponent, View root, int localFieldCount
      , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
      ) {
    super(bindingComponent, root, localFieldCount);
    this.yzTitleBar = yzTitleBar;
  }
  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment ViewModel);
}
