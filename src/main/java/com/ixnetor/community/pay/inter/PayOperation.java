package com.ixnetor.community.pay.inter;

import android.app.Activity;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pay.PayOrderBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.PayType;

/**
 * 支付操作：先向服务器下单，下单成功后交给具体的支付方式去支付
 */
public abstract class PayOperation {

    /**
     * 下单
     *
     * @param payInfo PayType.PayObject.convertToString() 的结果
     */
    public void createPayOrder(final Activity activity, final IPay pay, String payInfo) {
        HttpUtils.requestPay(payInfo).subscribeUiHttpRequest(new RxCallbackSubscriber<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                PayOrderBean.ResultBean result = payOrderBean.getResult();
                if (result == null) {
                    pay.onPayOrderFail(payOrderBean.getDetail());
                    return;
                }
                PayType.PayObject.getObject().getPayEntity().setOrderid(result.getOrderid());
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
                pay.onPayOrderFail(ResourceUtils.getString(R.string.get_payinfo_fail));
            }
        });
    }

    /**
     * 支付
     */
    public abstract void pay(Activity activity, IPay pay, PayOrderBean payOrder);
}
