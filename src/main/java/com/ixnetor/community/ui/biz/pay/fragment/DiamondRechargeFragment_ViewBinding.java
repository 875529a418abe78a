/*
 * Binds a DiamondRechargeFragment's view fields to views found under a source view and routes
 * clicks on six payment rows to the fragment's single onClick method. The constructor looks up
 * each required view by id and assigns it to the matching field on the target. For the six
 * clickable rows it also keeps its own reference, so unbind can detach the listener later. unbind
 * clears all twelve target fields, removes the six listeners and drops the target, which marks the
 * binding as cleared. A binding can be unbound once; a second call throws IllegalStateException.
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
import com.ixnetor.community.ui.widget.pay.AutoRotateImageView;

public class DiamondRechargeFragment_ViewBinding<T extends DiamondRechargeFragment> implements Unbinder {
    /**
     * Set in the constructor and set to null at the end of unbind; a null value is how unbind
     * recognises an already cleared binding.
     */
    protected T target;
    /**
     * This and the next five fields hold the six clickable rows. unbind nulls the target's own
     * fields first, so these are the handles it uses to remove the listeners.
     */
    private View view2131297795;
    private View view2131297883;
    private View view2131297876;
    private View view2131297815;
    private View view2131297875;
    private View view2131297871;

    @UiThread
    public DiamondRechargeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, instead
        // of leaving the field null; the quoted description names the field in that error.
        target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_orange_dimond_num, "field 'tvDiamondNum'", TextView.class);
        target.tvMoneyToPay = Utils.findRequiredViewAsType(source, R.id.tv_money_to_pay, "field 'tvMoneyToPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay' and method 'onClick'");
        target.rlAliPay = view;
        view2131297795 = view;
        // All six rows forward to the same target.onClick, so the fragment must tell them apart by
        // view id. DebouncingOnClickListener drops rapid repeat clicks before they reach the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay' and method 'onClick'");
        target.rlWechatPay = view;
        view2131297883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_union_pay, "field 'rlUnionPay' and method 'onClick'");
        target.rlUnionPay = view;
        view2131297876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cmcc_recharge_card, "field 'rlCmccCard' and method 'onClick'");
        target.rlCmccCard = view;
        view2131297815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_unicom_recharge_card, "field 'rlUnicomCard' and method 'onClick'");
        target.rlUnicomCard = view;
        view2131297875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_telecom_recharge_card, "field 'rlTelecomCard' and method 'onClick'");
        target.rlTelecomCard = view;
        view2131297871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no type check and no click listener.
        target.llSafeShield = Utils.findRequiredView(source, R.id.ll_safe_shield, "field 'llSafeShield'");
        target.autoRotateImageView = Utils.findRequiredViewAsType(source, R.id.iv_auto_rotate_ImageView, "field 'autoRotateImageView'", AutoRotateImageView.class);
        target.tvGiveMore = Utils.findRequiredViewAsType(source, R.id.tv_give_more, "field 'tvGiveMore'", TextView.class);
        target.ivDoubled = Utils.findRequiredViewAsType(source, R.id.iv_first_recharge_double, "field 'ivDoubled'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind; after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling the fragment's fields stops it from keeping the views alive after unbinding.
        target.tvDiamondNum = null;
        target.tvMoneyToPay = null;
        target.rlAliPay = null;
        target.rlWechatPay = null;
        target.rlUnionPay = null;
        target.rlCmccCard = null;
        target.rlUnicomCard = null;
        target.rlTelecomCard = null;
        target.llSafeShield = null;
        target.autoRotateImageView = null;
        target.tvGiveMore = null;
        target.ivDoubled = null;

        // The anonymous listeners capture target. Removing them cuts the reference from each view
        // back to the fragment before the field itself is dropped.
        view2131297795.setOnClickListener(null);
        view2131297795 = null;
        view2131297883.setOnClickListener(null);
        view2131297883 = null;
        view2131297876.setOnClickListener(null);
        view2131297876 = null;
        view2131297815.setOnClickListener(null);
        view2131297815 = null;
        view2131297875.setOnClickListener(null);
        view2131297875 = null;
        view2131297871.setOnClickListener(null);
        view2131297871 = null;

        // Done last, because the steps above still read the target through the local copy.
        this.target = null;
    }
}
