/*
 * Declares the views and bindable state of a gift row: a card container, the included common
 * message block, a gift image, a resend icon, an avatar and a name text. It also holds position,
 * SingleGiftMessage and view model fields. A subclass finds the inflated views, passes them to the
 * constructor, and then writes and reads the protected fields while binding.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;

public abstract class ItemSinglechatMessageGiftFromBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout chatGiftMessage;
  @NonNull
  public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
  @NonNull
  public final com.ixnetor.common.ui.widget.YzImageView giftFaceIcon;
  @NonNull
  public final android.widget.ImageView ivResendIcon;
  @NonNull
  public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
  @NonNull
  public final android.widget.TextView tvFriendName;
  /**
   * The subclass setters write these protected fields, and its bind pass and click handlers read
   * them; mPosition is 0 until set.
   */
  @Bindable
  protected int mPosition;
  @Bindable
  protected com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage mMessage;
  @Bindable
  protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageGiftFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatGiftMessage, LayoutSinglechatMessageCommonBinding common,
      YzImageView giftFaceIcon, ImageView ivResendIcon, YzImageView ivUserhead,
      TextView sendGiftTips, TextView tvFriendName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatGiftMessage = chatGiftMessage;
    this.common = common;
    // Makes this binding the container of the common binding, so the child's rebind requests go
    // through this one. It takes the field, so it must follow the assignment.
    setContainedBinding(this.common);
    this.giftFaceIcon = giftFaceIcon;
    this.ivResendIcon = ivResendIcon;
    this.ivUserhead = ivUserhead;
    this.tvFriendName = tvFriendName;
  }
}
