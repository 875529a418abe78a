/*
 * Declares a picture row binding with an included common layout, a head image view and a picture
 * view, holding message, view model and position as bindable variables. setContainedBinding
 * attaches the included binding to this one so it is tracked with it, and the constructor keeps
 * the two image views for the subclass to bind.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.ChatPictureImageView;

public abstract class ItemSinglechatMessageKefuPictureToBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;
  @NonNull
  public final YzImageView ivUserhead;
  @NonNull
  public final ChatPictureImageView picImageView;
  // variables
  @Bindable
  protected SinglePictureMessage mMessage;
  @Bindable
  protected KefuMessageAdapterViewModel mViewModel;
  @Bindable
  protected int mPosition;

  protected ItemSinglechatMessageKefuPictureToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSinglechatMessageCommonBinding common, YzImageView ivUserhead,
      ChatPictureImageView picImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    setContainedBinding(this.common);
    this.ivUserhead = ivUserhead;
    this.picImageView = picImageView;
  }
}
