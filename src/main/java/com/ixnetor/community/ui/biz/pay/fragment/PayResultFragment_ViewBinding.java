/*
 * Looks up each view PayResultFragment needs in the given layout root and stores it in the
 * fragment's fields. Clicks on the two contact-service texts and on the pay-again view are routed
 * to the fragment's single onClick(View). The three clickable views are also kept in private
 * fields, so unbind() can detach their listeners after it clears every fragment field. The
 * constructor runs on the UI thread once the layout exists, and unbind() may run only once per
 * instance.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class PayResultFragment_ViewBinding<T extends PayResultFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view apart from the fragment field, because unbind() nulls the fragment
   * field before it removes this listener.
   */
  private View tvDelayContactServiceView;

  private View tvPayresultContactServiceView;

  private View tvPayAgainView;

  @UiThread
  public PayResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // YZTitleBar, so a layout mismatch fails at bind time rather than on first use.
    target.yzTitleBar = Utils.findRequiredViewAsType(source, R.id.yzTitleBar, "field 'yzTitleBar'", YZTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_delay_contact_service, "field 'tvContactService' and method 'onClick'");
    target.tvContactService = Utils.castView(view, R.id.tv_delay_contact_service, "field 'tvContactService'", TextView.class);
    tvDelayContactServiceView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payresult_contact_service, "field 'tvContactServiceBottom' and method 'onClick'");
    target.tvContactServiceBottom = Utils.castView(view, R.id.tv_payresult_contact_service, "field 'tvContactServiceBottom'", TextView.class);
    tvPayresultContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayProcess = Utils.findRequiredViewAsType(source, R.id.tv_pay_process, "field 'tvPayProcess'", TextView.class);
    target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
    // Bound without a type check, so any view class under this id is accepted.
    target.llPayFail = Utils.findRequiredView(source, R.id.ll_pay_fail, "field 'llPayFail'");
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'tvPayAgain' and method 'onClick'");
    // Stored without a cast, unlike the contact texts, so the fragment field takes a plain View.
    target.tvPayAgain = view;
    tvPayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDelayTip = Utils.findRequiredView(source, R.id.ll_delay_tip, "field 'llDelayTip'");
    target.tvPayFailReason = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail_reason, "field 'tvPayFailReason'", TextView.class);
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_orange_dimond_num, "field 'tvDiamondNum'", TextView.class);
    target.tvGiveMore = Utils.findRequiredViewAsType(source, R.id.tv_give_more, "field 'tvGiveMore'", TextView.class);
    target.tvMoneyToPay = Utils.findRequiredViewAsType(source, R.id.tv_money_to_pay, "field 'tvMoneyToPay'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_text, "field 'tvPayWay'", TextView.class);
    target.ivDoubled = Utils.findRequiredViewAsType(source, R.id.iv_first_recharge_double, "field 'ivDoubled'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind(), so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yzTitleBar = null;
    target.tvContactService = null;
    target.tvContactServiceBottom = null;
    target.tvPayProcess = null;
    target.tvPaySuccess = null;
    target.llPayFail = null;
    target.tvPayAgain = null;
    target.llDelayTip = null;
    target.tvPayFailReason = null;
    target.tvDiamondNum = null;
    target.tvGiveMore = null;
    target.tvMoneyToPay = null;
    target.tvPayWay = null;
    target.ivDoubled = null;

    // Clearing each listener drops the reference that the anonymous listener holds to the fragment
    // through target.
    tvDelayContactServiceView.setOnClickListener(null);
    tvDelayContactServiceView = null;
    tvPayresultContactServiceView.setOnClickListener(null);
    tvPayresultContactServiceView = null;
    tvPayAgainView.setOnClickListener(null);
    tvPayAgainView = null;

    this.target = null;
  }
}
