/*
 * Second step of a purchase: shows the package chosen earlier and a list of pay methods, then
 * creates an order with the selected online method. Package details come from the PayOrangeItem
 * singleton and the order body from the PayType entity, which BuyDiamondFragment fills before
 * opening this fragment. As the IPay callback target it receives order and payment outcomes. A
 * created order triggers the referrer report, and success, failure or processing opens
 * PayResultFragment, whose return finishes this fragment. The phone-card methods instead open
 * PhoneCardRechargeFragment.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentDiamondRechargeBinding;
import com.ixnetor.community.entity.eventbus.PayEvent;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.PayOrangeItem;
import com.ixnetor.community.pay.PayType;
import com.ixnetor.community.pay.alipay.AlipayPayImpl;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.pay.wechat.WeChatPayImpl;
import com.ixnetor.community.ui.widget.pay.AutoRotateImageView;
import com.ixnetor.community.util.CheckExistUtils;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Passed as the callback to AlipayPayImpl and WeChatPayImpl, which report order and payment
 * outcomes through the IPay methods below.
 */
public class DiamondRechargeFragment extends YzBaseFragment<FragmentDiamondRechargeBinding, NullModel, NullPresenter> implements IPay {
    @BindView(R.id.rl_unicom_recharge_card)
    View rlUnicomCard;
    @BindView(R.id.rl_cmcc_recharge_card)
    View rlCmccCard;
    @BindView(R.id.rl_telecom_recharge_card)
    View rlTelecomCard;
    @BindView(R.id.ll_safe_shield)
    View llSafeShield;
    @BindView(R.id.rl_ali_pay)
    View rlAliPay;
    @BindView(R.id.rl_wechat_pay)
    View rlWechatPay;
    @BindView(R.id.rl_union_pay)
    View rlUnionPay;
    @BindView(R.id.tv_buy_orange_dimond_num)
    TextView tvDiamondNum;
    @BindView(R.id.tv_money_to_pay)
    TextView tvMoneyToPay;
    @BindView(R.id.tv_give_more)
    TextView tvGiveMore;
    @BindView(R.id.iv_first_recharge_double)
    ImageView ivDoubled;
    @BindView(R.id.iv_auto_rotate_ImageView)
    AutoRotateImageView autoRotateImageView;

    /**
     * Set only by the Alipay and WeChat branches of onClick and forwarded to the result page; it
     * stays null if neither branch has run.
     */
    private String payWayChineseName;
    private int giveMore;
    private int giveDiamondNum;// 赠送的钻石数
    private boolean isDoubled;
    /**
     * Held as a float but displayed truncated to an int.
     */
    private float diamondNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diamond_recharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.get().register(this);
        // Binding must happen first: it fills the @BindView fields used by initPayWayList and
        // wires the @OnClick handler.
        ButterKnife.bind(this, binding.getRoot());
        initPayWayList(rlAliPay, R.mipmap.icon_alipay, getString(R.string.ali_pay), getString(R.string.ali_pay_notice));
        initPayWayList(rlWechatPay, R.mipmap.icon_wechat_pay, getString(R.string.wechat_pay), getString(R.string.wechat_pay_notices));
        initPayWayList(rlUnionPay, R.mipmap.icon_bank_card, getString(R.string.bank_card_pay), getString(R.string.bank_card_pay_notice));
        initPayWayList(rlCmccCard, R.mipmap.icon_cmcc_recharge_card, getString(R.string.mobile_pay_card), getString(R.string.mobile_card_pay_notice));
        initPayWayList(rlUnicomCard, R.mipmap.icon_unicom_recharge_card, getString(R.string.unicom_pay_card), getString(R.string.unicom_card_pay_notice));
        initPayWayList(rlTelecomCard, R.mipmap.icon_telecom_recharge_card, getString(R.string.telecom_pay_card), getString(R.string.telecom_card_pay_notice));

        // Marks the Alipay row as recommended and hides the divider line inside the telecom row.
        rlAliPay.findViewById(R.id.tv_recommd_use).setVisibility(View.VISIBLE);
        rlTelecomCard.findViewById(R.id.v_line).setVisibility(View.GONE);
        // Reads the values BuyDiamondFragment.saveItemData stored just before this fragment
        // started.
        initItemData();
    }

    /**
     * Every row is an included layout with the same child ids, so each lookup is scoped to the
     * given row view.
     */
    private void initPayWayList(View view, int id, String payWayName, String notice) {
        View mIvRechargeItemIcon = view.findViewById(R.id.iv_recharge_item_icon);
        TextView mTvRechargeItemName = (TextView) view.findViewById(R.id.tv_recharge_item_name);
        TextView mTvRechargeItemTip = (TextView) view.findViewById(R.id.tv_recharge_item_tip);
        mIvRechargeItemIcon.setBackgroundResource(id);
        mTvRechargeItemName.setText(payWayName);
        mTvRechargeItemTip.setText(notice);
    }

    @OnClick({R.id.rl_ali_pay, R.id.rl_wechat_pay, R.id.rl_telecom_recharge_card, R.id.rl_union_pay, R.id.rl_unicom_recharge_card, R.id.rl_cmcc_recharge_card})
    public void onClick(View view) {
        // The union-pay case does nothing here but still reaches onStartPay below.
        switch (view.getId()) {
            // The three phone-card options open PhoneCardRechargeFragment with the operator's
            // display name, then still reach onStartPay after the switch.
            case R.id.rl_unicom_recharge_card:
                goToPhoneCardRecharge(getString(R.string.unicom_pay_card));
                break;
            case R.id.rl_cmcc_recharge_card:
                goToPhoneCardRecharge(getString(R.string.mobile_pay_card));
                break;
            case R.id.rl_telecom_recharge_card:
                goToPhoneCardRecharge(getString(R.string.telecom_pay_card));
                break;
            case R.id.rl_union_pay:

                break;
            case R.id.rl_ali_pay:

                // convertToString serialises the whole pay entity, including the amount and
                // referrer set in BuyDiamondFragment, after the pay type is set here.
                PayType.PayObject.getObject().getPayEntity().setPaytype(PayType.ALIPAY);
                new AlipayPayImpl().createPayOrder(getActivity(), this, PayType.PayObject.getObject().convertToString());
                payWayChineseName = getString(R.string.ali_pay);
                break;
            case R.id.rl_wechat_pay:
                // A missing WeChat client returns early, so neither an order nor the shield
                // overlay is created.
                if (!CheckExistUtils.isAvilible(getContext(), "com.tencent.mm")) {
                    ToastUtils.show(getResString(R.string.please_install_weichat_client));
                    return;
                }
                PayType.PayObject.getObject().getPayEntity().setPaytype(PayType.WECHATPAY);
                PayType.PayObject.getObject().getPayEntity().setPayTypeSub("APP");
                new WeChatPayImpl().createPayOrder(getActivity(), this, PayType.PayObject.getObject().convertToString());
                payWayChineseName = getString(R.string.wechat);
                break;
        }
        // Reached by every branch that breaks instead of returning.
        onStartPay();
    }

    private void goToPhoneCardRecharge(String operatorName) {
        FragmentIntent fragmentIntent = new FragmentIntent(PhoneCardRechargeFragment.class);
        fragmentIntent.putString("operatorName", operatorName);
        startFragment(fragmentIntent);
    }

    /**
     * Opened with request code 0 so that onFragmentResult can close this fragment when the result
     * page returns.
     */
    private void goToPayResult(PayResultFragment.PayState payState, String failMsg) {
        FragmentIntent fragmentIntent = new FragmentIntent(PayResultFragment.class);
        fragmentIntent.putSerializable("payState", payState);
        fragmentIntent.putString("failMsg", failMsg);
        fragmentIntent.putString("payWayChineseName", payWayChineseName);
        startFragmentForResult(fragmentIntent, 0);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            finish();
        }
    }

    @Override
    public void onStartPay() {
        // Shows the shield overlay with its rotating image and hides the overlay 2000 ms later
        // through a callback posted on the view.
        llSafeShield.setVisibility(View.VISIBLE);
        autoRotateImageView.startRotate();
        llSafeShield.postDelayed(new Runnable() {
            @Override
            public void run() {
                llSafeShield.setVisibility(View.GONE);
            }

        }, 2000);
    }


    @Override
    public void loadAlipayConfigSuccess() {

    }

    @Override
    public void loadAlipayConfigFail() {
        ToastUtils.show(getString(R.string.get_payinfo_fail));
    }

    @Override
    public void onPayOrderSuccess(String orderNo, String payInfo) {
        // payInfo is not used here; a created order only triggers the referrer report.
        submitRechargeReferrer();
    }

    private void submitRechargeReferrer() {
        // With no referrer id, nothing is reported; this is the case when the referrer field in
        // BuyDiamondFragment was left blank.
        if (StringUtils.isEmpty(PayType.PayObject.getObject().getPayEntity().getReferrerId())) {
            return;
        }

        HttpUtils.requestReferrerRecharge().subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A response that has no data shows the server's detail toast; a response with
                // data shows nothing.
                if (!baseBean.httpRequestHasData()) {
                    baseBean.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });

    }

    @Override
    public void onPayOrderFail(String s) {
        // An order failure only shows the message and keeps the user on this page.
        ToastUtils.show(s);
    }

    @Override
    public void onPaySuccess() {
        // Success and processing pass an empty failMsg; only onPayFail forwards its message to the
        // result page.
        goToPayResult(PayResultFragment.PayState.onPaySuccess, "");
    }

    @Override
    public void onPayFail(String s) {
        goToPayResult(PayResultFragment.PayState.onPayFail, s);
    }

    @Override
    public void onPayProcessing() {
        goToPayResult(PayResultFragment.PayState.onPayProcessing, "");
    }

    @Override
    public void loadWeChatConfigFail() {
        ToastUtils.show(getString(R.string.get_payinfo_fail));
    }

    @Override
    public void loadWeChatConfigSuccess() {
    }


    /**
     * Bonus text prefers extra diamonds over coins. With giveDiamondNum 50 the text reads give, 50
     * and the diamond label, even if giveMore is set. With giveDiamondNum 0 and giveMore 10 it
     * reads give, 10 and the coin label. With both 0 the text view is hidden.
     */
    private void initItemData() {
        diamondNum = PayOrangeItem.getInstance().getNum();
        isDoubled = PayOrangeItem.getInstance().isDoubled();
        giveMore = PayOrangeItem.getInstance().getGiveMore();
        giveDiamondNum = PayOrangeItem.getInstance().getGiveDiamondNum();
        tvDiamondNum.setText((int) diamondNum + "");
        // The price is shown after a currency sign as stored, without formatting.
        tvMoneyToPay.setText("¥" + PayOrangeItem.getInstance().getPrice());
        ivDoubled.setVisibility(isDoubled ? View.VISIBLE : View.GONE);
        if (giveDiamondNum == 0) {
            if (giveMore == 0) {
                tvGiveMore.setVisibility(View.GONE);
            } else {
                tvGiveMore.setText(getString(R.string.give) + giveMore + getString(R.string.coin));
            }
        } else {
            tvGiveMore.setText(getString(R.string.give) + giveDiamondNum + getString(R.string.yz_orange_diamond));
        }
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        // 2: payment finished
        if (event.type == 2) {
            finish();
        }
    }
}
