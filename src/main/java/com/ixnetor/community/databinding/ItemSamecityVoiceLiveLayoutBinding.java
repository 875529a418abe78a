/*
 * Declares the abstract binding type for a same-city voice live item: nine public views, plus a
 * position, a live result entry and a presenter held as bindable fields for the subclass to bind
 * and to use on click.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemSamecityVoiceLiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView cityIcon;

  @NonNull
  public final YzTextView cityTv;

  @NonNull
  public final YzTextView diamondPrice;

  @NonNull
  public final YzImageView iconOnline;

  @NonNull
  public final YzImageView liveIcon;

  @NonNull
  public final YzTextView nicknameTv;

  @NonNull
  public final YzTextView onlineText;

  @NonNull
  public final YzImageView roomFace;

  @NonNull
  public final SexAgeView sexAgeView;

  /**
   * Boxed so it can be null; the subclass reads it only on click and passes it to the presenter.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Source of the nickname, city, face image, live state and sex/age view in the subclass.
   */
  @Bindable
  protected RespSingleLiveBean.ResultsBean mData;

  /**
   * Supplies the city icon and shadow layout visibility values and handles item clicks in the
   * subclass.
   */
  @Bindable
  protected SingleLiveContract$Presenter mPresenter;

  protected ItemSamecityVoiceLiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzImageView cityIcon, LinearLayout cityIconLayout, YzTextView cityTv,
      YzTextView diamondPrice, YzImageView iconOnline, YzImageView liveIcon, YzTextView nicknameTv,
      YzTextView onlineText, YzImageView roomFace, SexAgeView sexAgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityIcon = cityIcon;
    this.cityTv = cityTv;
    this.diamondPrice = diamondPrice;
    this.iconOnline = iconOnline;
    this.liveIcon = liveIcon;
    this.nicknameTv = nicknameTv;
    this.onlineText = onlineText;
    this.roomFace = roomFace;
    this.sexAgeView = sexAgeView;
  }
}
