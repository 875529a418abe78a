/*
 * Base binding for a hongbao chat row: holds the HongBaoMessageRecordView, a text view named
 * tvAniContent and the included common message layout, plus the bindable message, position and
 * view model that the implementing subclass binds. The constructor stores the views and registers
 * the common binding as contained, so its binding work runs alongside this one.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.HongBaoMessageRecordView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemSinglechatMessageHongbaoFromBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final HongBaoMessageRecordView hongbaoView;
  @NonNull
  public final YzTextView tvAniContent;
  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;
  // variables
  @Bindable
  protected SingleHongBaoMessage mMessage;
  @Bindable
  protected int mPosition;
  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageHongbaoFromBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutSinglechatMessageCommonBinding common, HongBaoMessageRecordView hongbaoView, YzTextView tvAniContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    setContainedBinding(this.common);
    this.hongbaoView = hongbaoView;
    this.tvAniContent = tvAniContent;
  }
}
