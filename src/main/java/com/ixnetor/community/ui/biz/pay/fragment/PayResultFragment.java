/*
 * Shows the outcome of a recharge payment as success, processing or failure, taken from the
 * "payState" argument and defaulting to processing. initView binds views, reads the arguments,
 * fills the item's amount, price and bonus from PayOrangeItem, and reveals the panel for the
 * current state. While the state is processing, the title bar's right text acts as a refresh that
 * queries the order and can switch the page to success or failure. Once the state is settled, the
 * same tap closes the page and posts PayEvent messages to the rest of the payment flow. onDestroy
 * posts those same events.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentPayResultBinding;
import com.ixnetor.community.entity.eventbus.PayEvent;
import com.ixnetor.community.entity.net.pay.RechargeOrderQueryRequest;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.YzNetParams;
import com.ixnetor.community.pay.PayOrangeItem;
import com.ixnetor.community.pay.PayType;
import com.ixnetor.community.ui.widget.YZTitleBar;

/**
 * 支付结果页
 */
public class PayResultFragment extends YzBaseFragment<FragmentPayResultBinding, NullModel, NullPresenter> {

    @BindView(R.id.tv_delay_contact_service)
    TextView tvContactService;

    @BindView(R.id.tv_payresult_contact_service)
    TextView tvContactServiceBottom;

    @BindView(R.id.tv_buy_orange_dimond_num)
    TextView tvDiamondNum;

    @BindView(R.id.tv_give_more)
    TextView tvGiveMore;

    @BindView(R.id.tv_money_to_pay)
    TextView tvMoneyToPay;

    @BindView(R.id.iv_first_recharge_double)
    ImageView ivDoubled;

    @BindView(R.id.tv_pay_way_text)
    TextView tvPayWay;

    @BindView(R.id.tv_pay_again)
    View tvPayAgain;

    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;

    @BindView(R.id.tv_pay_process)
    TextView tvPayProcess;

    @BindView(R.id.ll_pay_fail)
    View llPayFail;

    @BindView(R.id.ll_delay_tip)
    View llDelayTip;

    @BindView(R.id.tv_pay_fail_reason)
    TextView tvPayFailReason;

    @BindView(R.id.yzTitleBar)
    YZTitleBar yzTitleBar;

    private float diamondNum;
    private boolean isDoubled;
    private int giveMore;
    private TextView yzRightTittle;

    /**
     * Defaults to processing, so a missing or wrongly typed payState argument shows the processing
     * panel and the refresh action.
     */
    PayState payResult = PayState.onPayProcessing;


    /**
     * Overwritten in initExtra whenever getIntent() is non-null, so this default only holds when
     * there are no arguments.
     */
    String failMsg = "未知原因";
    String payWayChineseName = "";
    private String orderId;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must run before anything touches the @BindView fields; binding.getRoot() is the
        // inflated layout they are looked up in.
        ButterKnife.bind(this, binding.getRoot());
        initExtra();
        tvContactServiceBottom.setText(getColorText("支付遇到问题？请","联系客服"));
        // The title bar's right view must be a TextView, or this cast throws.
        yzRightTittle = ((TextView)yzTitleBar.getRightView());
        initItemData();
        // One listener serves two roles. For a settled result it closes this page and notifies the
        // flow; while processing it re-queries the order. payResult is read at tap time, so
        // refreshToSuccess and refreshToFail switch its role.
        yzRightTittle.setOnClickListener((View v) -> {
                if(payResult == PayState.onPaySuccess || payResult == PayState.onPayFail){
                    finish();
                    closeActivityBehind();
            }else {
                refreshPayResult();
            }

        });
       // Exactly one state panel is made visible here; the others keep their layout visibility.
       switch (payResult){
           case onPaySuccess:
               initSuccessView();
               break;
           case onPayProcessing:
               initPayProcessingView();
               break;
           case onPayFail:
               initPayFailView();
               break;

       }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_result;
    }


    private void initExtra() {
        if(getIntent() !=null){
            failMsg = getIntent().getString("failMsg");
            payWayChineseName = getIntent().getString("payWayChineseName");
            // The instanceof check already excludes null, and a value of another type leaves
            // payResult at its default.
            if(getIntent().getSerializable("payState")!=null && getIntent().getSerializable("payState") instanceof PayState) {
                payResult = (PayState) getIntent().getSerializable("payState");
            }
        }
    }

    @OnClick({R.id.tv_delay_contact_service,R.id.tv_pay_again,R.id.tv_payresult_contact_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delay_contact_service:
            case R.id.tv_payresult_contact_service:
                HttpUtils.addBasic(new YzNetParams());
                String url = HttpUrls.WEBVIEW_URL_TO_SERVICE;
                // Both contact-service texts open the same service web page.
                GoWebHelper.getInstance().goWebDefault(this, url,true);
                LogUtils.i("访问地址" + url);
                break;
            // Paying again closes this page and posts only PayEvent(4), unlike the settled-result
            // tap, which posts both 4 and 2.
            case R.id.tv_pay_again:
                finish();
                closeActivityTopayAgain();
                break;
        }

    }

    private void initSuccessView() {
        tvPaySuccess.setVisibility(View.VISIBLE);
        tvPayAgain.setVisibility(View.GONE);
    }

    private void initPayFailView() {
        llPayFail.setVisibility(View.VISIBLE);
        tvPayFailReason.setText(failMsg);
        tvPayAgain.setVisibility(View.VISIBLE);
    }

    private void initPayProcessingView() {
        tvPayProcess.setVisibility(View.VISIBLE);
        yzRightTittle = ((TextView)yzTitleBar.getRightView());
        tvContactService.setText(getColorText("如有疑问请","联系客服."));
        llDelayTip.setVisibility(View.VISIBLE);
        // Only the processing state sets this refresh label here; the refresh methods later
        // replace it with the done label.
        yzRightTittle.setText("刷新");

    }

    private Spanned getColorText(String text1,String text2){
    // Each part is wrapped in a font tag with its own color, so the prompt and the contact link
    // render in two colors within one TextView.
    return Html.fromHtml("<font color='#7D7D7D'>"+text1+"</font><font color='#FF6601'>"+text2+"</font>");
    }

    private void closeActivityBehind(){
        //通知关闭支付流程中的其他页面
        EventBus.get().post(new PayEvent(4));
        EventBus.get().post(new PayEvent(2));
    }

    private void closeActivityTopayAgain(){
        //通知关闭页面以便重新支付
        EventBus.get().post(new PayEvent(4));
    }

    private void refreshPayResult(){
        requestRechargeOrderQuery();
    }

    private void requestRechargeOrderQuery(){
        // The order id comes from the shared PayType.PayObject rather than from this page's
        // arguments, so it reflects whatever order that object currently holds.
        orderId = PayType.PayObject.getObject().getPayEntity().getOrderid();
        Log.d("pay_debug", "orderId是"+orderId);
        Log.d("pay_debug", "刷新查询"+PayType.PayObject.getObject().getPayEntity().getOrderid());
        HttpUtils.requestRechargeOrderQuery(orderId)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RechargeOrderQueryRequest>() {
                    @Override public void onSuccess(RechargeOrderQueryRequest rechargeOrderQueryRequest) {

                    }

                    // A settled order is reported through onFailed. Per the code's comment, 2
                    // means the order succeeded and 7 that it failed; any other code changes
                    // nothing on screen.
                    @Override public void onFailed(int errorCode, String msg) {
                        // 2: 订单已成功, 7: 订单已失败
                        if(errorCode == 2){
                            refreshToSuccess();
                        }else if(errorCode == 7){
                            refreshToFail(msg);
                        }
                    }

                    @Override public void onException(Throwable e) {

                        ToastUtils.show("刷新失败请重试");
                    }

                    // This toast does not depend on which state the query reported.
                    @Override public void onComplete() {

                        ToastUtils.show("刷新成功！");
                    }
                });

    }

    private void refreshToFail(String msg) {
        // Setting payResult first makes the next title-bar tap close the page instead of
        // refreshing again.
        payResult = PayState.onPayFail;
        tvPayProcess.setVisibility(View.GONE);
        llPayFail.setVisibility(View.VISIBLE);
        tvPayAgain.setVisibility(View.VISIBLE);
        yzRightTittle.setText("完成");
        // A null message falls back to a generic failure text.
        tvPayFailReason.setText(msg==null?"支付失败":msg);
        Log.d("I/呵呵", "onPayFail: ");
    }

    private void refreshToSuccess() {
        payResult = PayState.onPaySuccess;
        tvPayAgain.setVisibility(View.GONE);
        yzRightTittle.setText("完成");
        tvPayProcess.setVisibility(View.GONE);
        tvPaySuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Posting the close events here notifies the rest of the payment flow whenever this fragment
     * is destroyed, however the page was left.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        closeActivityBehind();
    }





    private void initItemData(){
        // The amount, price, doubled badge and bonus all come from the PayOrangeItem singleton,
        // which must hold the item being paid for before this page opens.
        diamondNum = PayOrangeItem.getInstance().getNum();
        isDoubled = PayOrangeItem.getInstance().isDoubled();
        giveMore = PayOrangeItem.getInstance().getGiveMore();

        // diamondNum is a float, so an amount of 100 is shown as 100.0.
        tvDiamondNum.setText("" + diamondNum);
        tvMoneyToPay.setText("¥"+ PayOrangeItem.getInstance().getPrice());
        ivDoubled.setVisibility(isDoubled ? View.VISIBLE : View.GONE);
        // A bonus of 0 hides the label. Any other value, for example 20, is shown with the prefix
        // as 送20.
        if (giveMore==0){
            tvGiveMore.setVisibility(View.GONE);
        }else{
            tvGiveMore.setText("送"+giveMore);
        }
        tvPayWay.setText(payWayChineseName);
    }

    /**
     * Passed in as a Serializable under "payState"; enum constants serialize by name.
     */
    public enum PayState {
        onPaySuccess,onPayProcessing,onPayFail
    }


}
