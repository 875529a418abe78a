/*
 * Declares the abstract binding type for a single-chat notice row, exposing the tvContent text
 * view and holding a notice message, a chat fragment and a friend as bindable fields for a
 * subclass to set and bind.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;

public abstract class ItemSinglechatMessageBlackBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @Bindable
  protected SingleNoticeMessage mMessage;

  @Bindable
  protected SingleChatFragment mBaseView;

  @Bindable
  protected Friend mFriend;

  protected ItemSinglechatMessageBlackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
}
