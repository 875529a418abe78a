/*
 * Declares the binding base for the "To" voice-call chat row. It holds final references to the
 * bubble, avatar, root container and two call-end text views, and to the included common layout
 * binding. It also holds the message, position and view model variables a subclass binds. Its text
 * views are plain TextViews, and it has no read-marker field.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageVoiceCallToBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bubbleVoice;

  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final TextView tvCallEndState;

  @NonNull
  public final TextView tvCallEndTime;

  /**
   * These variables are written only by subclass setters, which also set the matching dirty bit.
   */
  @Bindable
  protected SingleCallVoiceMessage mMessage;

  @Bindable
  protected int mPosition;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageVoiceCallToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bubbleVoice, LayoutSinglechatMessageCommonBinding common,
      YzImageView ivUserhead, ImageView ivVoice, RelativeLayout rlPrivate,
      TextView tvCallEndState, TextView tvCallEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleVoice = bubbleVoice;
    this.common = common;
    // Runs right after common is assigned, so that instance is registered as this binding's child
    // from construction on.
    setContainedBinding(this.common);
    this.ivUserhead = ivUserhead;
    this.rlPrivate = rlPrivate;
    this.tvCallEndState = tvCallEndState;
    this.tvCallEndTime = tvCallEndTime;
  }
}
