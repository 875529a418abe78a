/*
 * Declares the binding base for the "From" voice-call chat row. It holds final references to the
 * row's bubble, avatar, root container and three text views, and to the included common layout
 * binding. It also holds the call message, list position and view model variables that a subclass
 * binds into those views. The constructor only stores the references and links the included
 * binding to this one.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemSinglechatMessageVoiceCallFromBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bubbleVoice;

  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final YzTextView tvCallEndState;

  @NonNull
  public final YzTextView tvCallEndTime;

  @NonNull
  public final YzTextView tvMessageRead;

  /**
   * The three variables are protected, so only subclasses write them, each through its own setter,
   * which also marks the binding dirty.
   */
  @Bindable
  protected SingleCallVoiceMessage mMessage;

  @Bindable
  protected int mPosition;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageVoiceCallFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bubbleVoice, LayoutSinglechatMessageCommonBinding common,
      YzImageView ivUserhead, YzImageView ivVoice, RelativeLayout rlPrivate,
      YzTextView tvCallEndState, YzTextView tvCallEndTime, YzTextView tvMessageRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleVoice = bubbleVoice;
    this.common = common;
    // Registers the included binding as a child of this one, so its rebind requests go through
    // this binding; common must be assigned first.
    setContainedBinding(this.common);
    this.ivUserhead = ivUserhead;
    this.rlPrivate = rlPrivate;
    this.tvCallEndState = tvCallEndState;
    this.tvCallEndTime = tvCallEndTime;
    this.tvMessageRead = tvMessageRead;
  }
}
