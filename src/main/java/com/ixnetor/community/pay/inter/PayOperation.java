/*
 * Template for a payment. createPayOrder sends the order request; on a usable reply it stores the
 * order id in the shared pay entity, notifies the IPay and hands the reply to the subclass's pay.
 * Subclasses implement only pay, while the order step and its error routing are shared.
 */
package com.ixnetor.community.pay.inter;

import android.app.Activity;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.pay.PayOrderBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.PayType;

/**
 * 支付操作：先向服务器下单，拿到支付信息后交给具体的支付方式去支付
 */
public abstract class PayOperation {

    /**
     * 下单。支付信息取到后回调 loadXxxConfigSuccess 和 onPayOrderSuccess，再去支付；
     * 服务器拒绝下单回调 onPayOrderFail，请求异常回调 loadXxxConfigFail
     *
     * @param payInfo PayType.PayObject.convertToString() 的结果
     */
    public void createPayOrder(final Activity activity, final IPay pay, String payInfo) {
        // The pay type is read before the request, so the callbacks use the type in force at
        // ordering time even if the shared entity changes meanwhile.
        final PayType payType = PayType.PayObject.getObject().getPayEntity().getPaytype();
        HttpUtils.requestPay(payInfo).subscribeUiHttpRequest(new RxCallbackSubscriber<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                PayOrderBean.ResultBean result = payOrderBean.getResult();
                if (result == null) {
                    // A reply without a result is treated like a request error, so the caller gets
                    // loadXxxConfigFail rather than onPayOrderFail.
                    onException(null);
                    return;
                }
                PayType.PayObject.getObject().getPayEntity().setOrderid(result.getOrderid());
                if (payType == PayType.WECHATPAY) {
                    pay.loadWeChatConfigSuccess();
                } else {
                    pay.loadAlipayConfigSuccess();
                }
                // payInfo is a map, so the string passed on is its toString form, or "null" when
                // it is absent.
                pay.onPayOrderSuccess(result.getOrderid(), String.valueOf(result.getPayInfo()));
                pay(activity, pay, payOrderBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                pay.onPayOrderFail(getDetail(code, msg));
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                if (payType == PayType.WECHATPAY) {
                    pay.loadWeChatConfigFail();
                } else {
                    pay.loadAlipayConfigFail();
                }
            }
        });
    }

    /**
     * 支付
     */
    public abstract void pay(Activity activity, IPay pay, PayOrderBean payOrder);
}
