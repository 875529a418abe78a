/*
 * Declares the views and bindable variables of a text message row: an included common message
 * block, a head image and a link text view, plus a position, a message and a view model. The
 * constructor stores the views, and ItemSinglechatMessageKefuTextFromBindingImpl supplies the
 * setters and the binding logic.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.LinkTextView;

public abstract class ItemSinglechatMessageKefuTextFromBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final LinkTextView tvMessageContent;

  @Bindable
  protected int mPosition;

  @Bindable
  protected SingleTextMessage mMessage;

  @Bindable
  protected KefuMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageKefuTextFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSinglechatMessageCommonBinding common, YzImageView ivUserhead,
      LinkTextView tvMessageContent, LinearLayout tvTextBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    // Links the included binding to this one so it is rebound and observed along with it.
    setContainedBinding(this.common);
    this.ivUserhead = ivUserhead;
    this.tvMessageContent = tvMessageContent;
  }
}
