/*
 * Declares what the bottom bar binding holds: a bindable KeFuFragment view model and two child
 * bindings, for the input bar and the panel, which the constructor stores and registers as
 * contained bindings so this binding can drive them.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

public abstract class LayoutChatKefuBottomBinding extends android.databinding.ViewDataBinding {
  @Bindable
  protected KeFuFragment mViewModel;
  @NonNull
  public final LayoutChatInputBinding layoutInput;
  @NonNull
  public final LayoutChatKefuPanelBinding layoutPanel;
  protected LayoutChatKefuBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutChatInputBinding layoutInput, LayoutChatKefuPanelBinding layoutPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInput = layoutInput;
    setContainedBinding(this.layoutInput);
    this.layoutPanel = layoutPanel;
    setContainedBinding(this.layoutPanel);
  }
  /**
   * The implementation also passes the view model on to both child bindings.
   */
  public abstract void setViewModel(@Nullable KeFuFragment viewModel);
}
