/*
 * Binds the views of a MyIncomeFragment to its fields and click handler, and later undoes that
 * binding. The constructor looks up each view by id inside source and assigns seven of them to
 * target fields. It also attaches a debouncing click listener to five views, all forwarding to
 * target.onClick, and keeps its own references to those five so their listeners can be removed.
 * unbind is meant to run once after construction: it nulls the target fields, detaches and drops
 * the listener views, and throws if called again.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * Generic over T so a subclass of MyIncomeFragment can reuse these bindings; target stays set from
 * construction until unbind clears it.
 */
public class MyIncomeFragment_ViewBinding<T extends MyIncomeFragment> implements Unbinder {
  protected T target;

  /**
   * The five View fields exist only so unbind can remove click listeners. Three of them (exchange,
   * withdraw, diamond) have no matching target field and are reachable only through these fields.
   */
  private View tvStockDetailView;

  private View tvRecodeView;

  private View exchangeZhaiTicketView;

  private View withdrawToWeichatView;

  private View yztvExchangeDiamondView;

  @UiThread
  public MyIncomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description in its message if the id is missing
    // from source or the view has another type. A layout change that drops or retypes one of these
    // ids therefore breaks binding at construction.
    target.yzTitleBar = Utils.findRequiredViewAsType(source, R.id.my_zone_titlebar, "field 'yzTitleBar'", YZTitleBar.class);
    target.mZhaiTicketCount = Utils.findRequiredViewAsType(source, R.id.zhai_tickets_count, "field 'mZhaiTicketCount'", TextView.class);
    target.mAvailableIncomeCountTv = Utils.findRequiredViewAsType(source, R.id.available_income_count, "field 'mAvailableIncomeCountTv'", TextView.class);
    target.ytv_avaliable_bounds_count = Utils.findRequiredViewAsType(source, R.id.ytv_avaliable_bounds_count, "field 'ytv_avaliable_bounds_count'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // also kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_stock_detail, "field 'tv_stock_detail' and method 'onClick'");
    target.tv_stock_detail = Utils.castView(view, R.id.tv_stock_detail, "field 'tv_stock_detail'", YzTextView.class);
    tvStockDetailView = view;
    // The debouncing listener drops rapid repeat clicks. All five listeners call the same
    // target.onClick, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recode, "field 'tv_recode' and method 'onClick'");
    target.tv_recode = Utils.castView(view, R.id.tv_recode, "field 'tv_recode'", YzTextView.class);
    tvRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_Wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_Wechat'", YzTextView.class);
    // Bound only for its click, so no target field is written for this id.
    view = Utils.findRequiredView(source, R.id.exchange_zhai_ticket, "method 'onClick'");
    exchangeZhaiTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_to_weichat, "method 'onClick'");
    withdrawToWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yztv_exchange_diamond, "method 'onClick'");
    yztvExchangeDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing later on a null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yzTitleBar = null;
    target.mZhaiTicketCount = null;
    target.mAvailableIncomeCountTv = null;
    target.ytv_avaliable_bounds_count = null;
    target.tv_stock_detail = null;
    target.tv_recode = null;
    target.tv_Wechat = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from its views.
    tvStockDetailView.setOnClickListener(null);
    tvStockDetailView = null;
    tvRecodeView.setOnClickListener(null);
    tvRecodeView = null;
    exchangeZhaiTicketView.setOnClickListener(null);
    exchangeZhaiTicketView = null;
    withdrawToWeichatView.setOnClickListener(null);
    withdrawToWeichatView = null;
    yztvExchangeDiamondView.setOnClickListener(null);
    yztvExchangeDiamondView = null;

    // Clearing target last makes any later unbind hit the check above.
    this.target = null;
  }
}
