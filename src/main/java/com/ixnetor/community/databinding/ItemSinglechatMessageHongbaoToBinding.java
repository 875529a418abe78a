/*
 * Base binding for another hongbao chat row: exposes the record view, the tvAniContent text view,
 * a RelativeLayout named rlPrivate and the included common message layout. It has the same
 * bindable message, position and view model fields as the row above. The constructor stores the
 * views and registers the common binding as contained, so its binding work runs alongside this
 * one.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.HongBaoMessageRecordView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemSinglechatMessageHongbaoToBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final RelativeLayout rlPrivate;
  @NonNull
  public final YzTextView tvAniContent;
  @NonNull
  public final HongBaoMessageRecordView hongbaoView;
  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;
  // variables
  @Bindable
  protected SingleHongBaoMessage mMessage;
  @Bindable
  protected int mPosition;
  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageHongbaoToBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutSinglechatMessageCommonBinding common, HongBaoMessageRecordView hongbaoView, RelativeLayout rlPrivate, YzTextView tvAniContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    setContainedBinding(this.common);
    this.rlPrivate = rlPrivate;
    this.tvAniContent = tvAniContent;
    this.hongbaoView = hongbaoView;
  }
}
