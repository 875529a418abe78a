/*
 * Callbacks for one payment: PayOperation calls a config success or fail method and then
 * onPayOrderSuccess or onPayOrderFail, and the pay step reports onPayFail.
 */
package com.ixnetor.community.pay.inter;

/**
 * 支付回调
 */
public interface IPay {

    void onStartPay();

    void loadAlipayConfigSuccess();

    void loadAlipayConfigFail();

    void loadWeChatConfigSuccess();

    void loadWeChatConfigFail();

    /**
     * 下单成功
     */
    void onPayOrderSuccess(String orderNo, String payInfo);

    void onPayOrderFail(String msg);

    void onPaySuccess();

    void onPayFail(String msg);

    void onPayProcessing();
}
