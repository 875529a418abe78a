/*
 * Abstract binding for a warehouse list item. It exposes the item's state views, icon and texts as
 * public final fields, and it holds four bindable variables (an ownership flag, a view model, the
 * item bean and a presenter) that subclasses read when binding. The constructor takes twelve views
 * and keeps the ones that have fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract$ZuojiaWareHousePresenter;

public abstract class ViewZuojiaWarehouseItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.ixnetor.community.ui.widget.MyGradientStrokeByJoinRoomView checkState;
  @NonNull
  public final android.widget.RelativeLayout itemview;
  @NonNull
  public final com.ixnetor.community.ui.widget.MyGradientStrokeByJoinRoomView uncheckState;
  @NonNull
  public final com.ixnetor.common.ui.widget.YzImageView yivMotoringIcon;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView ytvGetWay;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView ytvMotoringExptime;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView ytvMotoringName;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView ytvPrice;
  // variables
  @Bindable
  protected Boolean mIsOwnZuojia;
  @Bindable
  protected ZuojiaWarehouseViewModelAdapter mViewModel;
  /**
   * Data bean for one warehouse entry.
   */
  @Bindable
  protected RespZuojiaWarehouse.ZuojiaBean mZuojiaBean;
  /**
   * Presenter made available to the layout.
   */
  @Bindable
  protected ZuojiaWareHourseContract$ZuojiaWareHousePresenter mZuojiaWarehousePresenter;

  /**
   * Parameters must follow this exact order; the last four are all YzTextView, so a reordered call
   * compiles without error but binds, for example, the price to the name field.
   */
  protected ViewZuojiaWarehouseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.ixnetor.community.ui.widget.MyGradientStrokeByJoinRoomView checkState
    , com.ixnetor.common.ui.widget.YzImageView contentBg
    , android.widget.RelativeLayout itemview
    , android.widget.RelativeLayout contentLayout
    , com.ixnetor.community.ui.widget.YzTextView ytvStatus
    , com.ixnetor.community.ui.widget.MyGradientStrokeByJoinRoomView uncheckState
    , com.ixnetor.community.ui.widget.YzTextView ytvSubtitle
    , com.ixnetor.common.ui.widget.YzImageView yivMotoringIcon
    , com.ixnetor.community.ui.widget.YzTextView ytvGetWay
    , com.ixnetor.community.ui.widget.YzTextView ytvMotoringExptime
    , com.ixnetor.community.ui.widget.YzTextView ytvMotoringName
    , com.ixnetor.community.ui.widget.YzTextView ytvPrice
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkState = checkState;
    this.itemview = itemview;
    this.uncheckState = uncheckState;
    this.yivMotoringIcon = yivMotoringIcon;
    this.ytvGetWay = ytvGetWay;
    this.ytvMotoringExptime = ytvMotoringExptime;
    this.ytvMotoringName = ytvMotoringName;
    this.ytvPrice = ytvPrice;
  }
}
