/*
 * Declares the invite-call row binding. It exposes the message text view, and holds the message
 * and a SingleChatFragment as bindable variables that the subclass sets and binds. The constructor
 * passes the root and the local field count to ViewDataBinding and keeps only the text view.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;

public abstract class ItemSinglechatMessageInviteCallToBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView tvMessageContent;
  // variables
  @Bindable
  protected SingleInviteCallMessage mMessage;
  @Bindable
  protected SingleChatFragment mBaseView;

  protected ItemSinglechatMessageInviteCallToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessageContent, RelativeLayout tvTextBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageContent = tvMessageContent;
  }
}
