/*
 * Base binding for the chat input panel layout. It exposes the PanelLayout root and its ViewPager
 * as final fields, and holds a SingleChatFragment view model that subclasses store and react to in
 * setViewModel.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

  public abstract class LayoutChatPanelBinding extends android.databinding.ViewDataBinding  {

    @Bindable
    protected com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment mViewModel;
    @NonNull
    public final com.ixnetor.community.ui.widget.keyboardswitch.PanelLayout panelRoot;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
  /**
   * localFieldCount is the number of observer slots the subclass will register; the base only
   * stores the views.
   */
  protected LayoutChatPanelBinding(Object bindingComponent, View root, int localFieldCount
      , com.ixnetor.community.ui.widget.keyboardswitch.PanelLayout panelRoot
      , android.support.v4.view.ViewPager viewPager
      ) {
    super(bindingComponent, root, localFieldCount);
    this.panelRoot = panelRoot;
    this.viewPager = viewPager;
  }
  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment ViewModel);
}
