/*
 * Binds PhoneCardRechargeFragment's layout views to its fields and forwards clicks on the commit
 * text to the fragment's onClick(View). The commit view is also kept here, so unbind() can remove
 * its listener after nulling the fragment fields. A second call to unbind() fails.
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
import com.ixnetor.community.ui.widget.pay.AutoRotateImageView;

public class PhoneCardRechargeFragment_ViewBinding<T extends PhoneCardRechargeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the commit view apart from the fragment field, because unbind() nulls the fragment field
   * before it removes this listener.
   */
  private View tvCommitView;

  @UiThread
  public PhoneCardRechargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.llCardNumber = Utils.findRequiredView(source, R.id.ll_card_number, "field 'llCardNumber'");
    target.llCardPassword = Utils.findRequiredView(source, R.id.ll_card_password, "field 'llCardPassword'");
    target.llSafeShield = Utils.findRequiredView(source, R.id.ll_safe_shield, "field 'llSafeShield'");
    target.autoRotateImageView = Utils.findRequiredViewAsType(source, R.id.iv_auto_rotate_ImageView, "field 'autoRotateImageView'", AutoRotateImageView.class);
    target.yzTitleBar = Utils.findRequiredViewAsType(source, R.id.yzTitleBar, "field 'yzTitleBar'", YZTitleBar.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
    View view;
    // The description names both the field and the click method; findRequiredView throws with it
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debouncing drops repeat taps until the main thread has handled the current one, which limits
    // duplicate card submissions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCardNumber = null;
    target.llCardPassword = null;
    target.llSafeShield = null;
    target.autoRotateImageView = null;
    target.yzTitleBar = null;
    target.tvRechargeMoney = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
