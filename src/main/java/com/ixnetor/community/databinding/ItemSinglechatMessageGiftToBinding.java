/*
 * Declares the views and bindable state of a gift row: a card container, the included common
 * message block, a gift image, an income-detail text, an avatar and a gift-name text. It also
 * holds position, SingleGiftMessage and view model fields that a subclass fills in and binds. The
 * constructor stores the views it is given and links the included binding to this one.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemSinglechatMessageGiftToBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout chatGiftMessage;
  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;
  @NonNull
  public final com.ixnetor.common.ui.widget.YzImageView giftFaceIcon;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView giftIncomeDetail;
  @NonNull
  public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView tvGiftName;
  /**
   * Protected so the subclass setters can write these fields and its bind pass and click handlers
   * can read them; mPosition is 0 until set.
   */
  @Bindable
  protected int mPosition;
  @Bindable
  protected com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage mMessage;
  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageGiftToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatGiftMessage, LayoutSinglechatMessageCommonBinding common, RelativeLayout layout,
      YzImageView giftFaceIcon, YzTextView giftIncomeDetail, YzImageView ivUserhead,
      YzTextView sendGiftTips, YzTextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatGiftMessage = chatGiftMessage;
    this.common = common;
    // Makes this binding the container of the common binding so the child's rebind requests go
    // through this one. It reads the field, so it must come after the assignment above.
    setContainedBinding(this.common);
    this.giftFaceIcon = giftFaceIcon;
    this.giftIncomeDetail = giftIncomeDetail;
    this.ivUserhead = ivUserhead;
    this.tvGiftName = tvGiftName;
  }
}
