/*
 * Collects a phone recharge card's number and password and stores them, together with the card
 * amount, on the shared pay entity. It then shows a two-second security animation. When an order
 * succeeds, the fragment waits two seconds and queries the recharge order by the stored orderId.
 * Depending on the returned code, it opens PayResultFragment in the processing, success or failure
 * state; any other code only shows a toast. The commit button's loading state starts on click and
 * is cleared on order failure or when the query completes, and a pay event of type 4 closes the
 * fragment.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentPhoneCardRechargeBinding;
import com.ixnetor.community.entity.eventbus.PayEvent;
import com.ixnetor.community.entity.net.pay.RechargeOrderQueryRequest;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.PayOrangeItem;
import com.ixnetor.community.pay.PayType;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.pay.AutoRotateImageView;
import com.ixnetor.community.util.YzToastUtils;

public class PhoneCardRechargeFragment extends YzBaseFragment<FragmentPhoneCardRechargeBinding, NullModel, NullPresenter> implements IPay {

    @BindView(R.id.ll_card_number)
    View llCardNumber;
    @BindView(R.id.ll_card_password)
    View llCardPassword;
    @BindView(R.id.ll_safe_shield)
    View llSafeShield;
    @BindView(R.id.iv_auto_rotate_ImageView)
    AutoRotateImageView autoRotateImageView;
    @BindView(R.id.yzTitleBar)
    YZTitleBar yzTitleBar;
    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Used as the title and as the pay-way name for the result screen; stays empty when the intent
     * carries no operatorName.
     */
    String operatorName = "";
    /**
     * Set by onPayOrderSuccess and read only when the delayed order query fires.
     */
    public String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_card_recharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onEvent receive PayEvent posts.
        EventBus.get().register(this);
        // Extras are read before the title is set; otherwise the title would show the empty
        // default.
        initExtra();
        // Every @BindView field used below is null until this bind runs.
        ButterKnife.bind(this, binding.getRoot());
        ((TextView) yzTitleBar.getTitleView()).setText(operatorName);
        // Shows the shared PayOrangeItem price prefixed with the ¥ sign, e.g. a price of 30
        // becomes ¥30.
        tvRechargeMoney.setText("\u00a5" + PayOrangeItem.getInstance().getPrice());
        // Both rows use the same inner ids, so each lookup is scoped to its row's root view;
        // onClick reads the inputs the same way.
        initPhoneCardItem(llCardNumber, getString(R.string.card_id), getString(R.string.put_recharge_card_id));
        initPhoneCardItem(llCardPassword, getString(R.string.password), getString(R.string.put_recharge_card_password));
    }

    private void initExtra() {
        if (getIntent() != null && getIntent().getString("operatorName") != null) {
            operatorName = getIntent().getString("operatorName");
        }
    }

    private void initPhoneCardItem(View rootview, String itemName, String hintMessage) {
        TextView textView = (TextView) rootview.findViewById(R.id.tv_item_name);
        textView.setText(itemName);
        EditText editText = (EditText) rootview.findViewById(R.id.et_input_tip);
        editText.setHint(hintMessage);
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View v) {
        // The loading state stays on until onPayOrderFail or the order query's onComplete
        // dismisses it.
        showBtnLoading(tvCommit);
        EditText etCardNumber = (EditText) llCardNumber.findViewById(R.id.et_input_tip);
        String cardNumberStr = etCardNumber.getText().toString().trim();
        EditText etCardPassword = (EditText) llCardPassword.findViewById(R.id.et_input_tip);
        String cardPasswordStr = etCardPassword.getText().toString().trim();
        // The card amount is the entity's own amount turned into its string form by concatenation.
        PayType.PayObject.getObject().getPayEntity().setCardAmt(PayType.PayObject.getObject().getPayEntity().getAmount() + "");
        PayType.PayObject.getObject().getPayEntity().setCardNo(cardNumberStr);
        PayType.PayObject.getObject().getPayEntity().setCardPwd(cardPasswordStr);
        // Shows the security animation once the card details are stored on the pay entity.
        onStartPay();
    }

    @Override
    public void onStartPay() {
        llSafeShield.setVisibility(View.VISIBLE);
        autoRotateImageView.startRotate();
        // The shield is hidden after 2000 ms whatever happens to the payment; posting through the
        // view keeps the runnable on the UI thread.
        llSafeShield.postDelayed(new Runnable() {
            @Override
            public void run() {
                llSafeShield.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onPayOrderSuccess(String orderId, String price) {
        this.orderId = orderId;
        // The first status query waits two seconds; the runnable reads the orderId field, not this
        // parameter, when it fires.
        tvCommit.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRechargeOrderQuery();
            }
        }, 2000);
    }

    @Override
    public void onPayOrderFail(String errorMessage) {
        // Clears the commit button's loading state that onClick started.
        dismissBtnDialog();
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onPaySuccess() {

    }


    /**
     * 跳转到支付状态界面
     */
    private void goToPayResult(PayResultFragment.PayState payState, String payFailMsg) {
        FragmentIntent fragmentIntent = new FragmentIntent(PayResultFragment.class);
        // The state goes as a Serializable extra and the failure text as a String, while
        // payWayChineseName carries the operator name shown in this fragment's title.
        fragmentIntent.putSerializable("payState", payState);
        fragmentIntent.putString("failMsg", payFailMsg);
        fragmentIntent.putString("payWayChineseName", operatorName);
        startFragment(fragmentIntent);
    }

    private void requestRechargeOrderQuery() {
        HttpUtils.requestRechargeOrderQuery(orderId).subscribeUiHttpRequest(new RxCallbackSubscriber<RechargeOrderQueryRequest>() {
            @Override
            public void onSuccess(RechargeOrderQueryRequest data) {
                // Only code 1 acts here and is shown as still processing; any other success code
                // changes no screen.
                if (data.code == 1) {
                    goToPayResult(PayResultFragment.PayState.onPayProcessing, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Here 2 opens the success state, 6 opens processing and 7 opens failure with msg
                // as the reason; for example code 7 shows the server's message on the result
                // screen, while any other code only shows a toast.
                if (code == 2) {
                    goToPayResult(PayResultFragment.PayState.onPaySuccess, "");
                } else if (code == 6) {
                    goToPayResult(PayResultFragment.PayState.onPayProcessing, "");
                } else if (code == 7) {
                    goToPayResult(PayResultFragment.PayState.onPayFail, msg);
                } else {
                    YzToastUtils.showFailed(code, msg);
                }
            }

            @Override
            public void onComplete() {
                // Clears the button loading state when the request completes.
                dismissBtnDialog();
            }

            @Override
            public void onException(Throwable error) {
                ToastUtils.show(getString(R.string.reqest_fail_please_retry));
            }
        });
    }

    @Override
    public void onPayFail(String payFailMsg) {

    }

    @Override
    public void onPayProcessing() {

    }

    @Override
    public void loadWeChatConfigSuccess() {

    }

    @Override
    public void loadWeChatConfigFail() {

    }

    @Override
    public void loadAlipayConfigSuccess() {

    }

    @Override
    public void loadAlipayConfigFail() {

    }

    @Subscribe
    public void onEvent(PayEvent event) {
        // Only type 4 is handled, and it closes this fragment; every other type is ignored.
        switch (event.type) {
            case 4:
                finish();
                break;
        }
    }
}
