/*
 * Declares the binding base for the "From" plain voice message row. Its message variable is a
 * SingleVoiceMessage rather than a call message. It keeps final references to the row's image,
 * text and container views and to the included common layout binding, plus the message, position
 * and view model variables. The constructor only stores these references and links the included
 * binding as a child, leaving all value binding to a subclass.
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
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageVoiceFromBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animationVoice;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final RelativeLayout bubbleNone;

  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final ImageView ivResendIcon;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final ImageView ivVoicePlay;

  /**
   * progressBar is declared as YzImageView, so code using this field gets that type, not an
   * Android ProgressBar.
   */
  @NonNull
  public final YzImageView progressBar;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final TextView tvLength;

  /**
   * Typed as SingleVoiceMessage, so a SingleCallVoiceMessage from the call rows cannot be set
   * here.
   */
  @Bindable
  protected SingleVoiceMessage mMessage;

  @Bindable
  protected int mPosition;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageVoiceFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView animationVoice, RelativeLayout bubble,
      RelativeLayout bubbleNone, LayoutSinglechatMessageCommonBinding common,
      ImageView ivResendIcon, YzImageView ivUserhead, ImageView ivVoicePlay,
      YzImageView progressBar, RelativeLayout rlPrivate, TextView tvLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationVoice = animationVoice;
    this.bubble = bubble;
    this.bubbleNone = bubbleNone;
    this.common = common;
    // Registered right after common is assigned, so the included binding sends its rebind requests
    // through this one from construction on.
    setContainedBinding(this.common);
    this.ivResendIcon = ivResendIcon;
    this.ivUserhead = ivUserhead;
    this.ivVoicePlay = ivVoicePlay;
    this.progressBar = progressBar;
    this.rlPrivate = rlPrivate;
    this.tvLength = tvLength;
  }
}
