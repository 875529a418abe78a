/*
 * Starts an Alipay payment from the order's payInfo string on a background thread and reports the
 * outcome to IPay on the main thread. The SDK pay call blocks, so it runs off the UI thread; its
 * result string is posted in a message to a Handler on the main looper, which parses it with
 * PayResult and maps the status to the success or failure callback.
 */
package com.ixnetor.community.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixnetor.community.entity.net.pay.PayOrderBean;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.pay.inter.PayOperation;

/**
 * 支付宝支付实现类
 * 
 */
public class AlipayPayImpl extends PayOperation {

	@Override
	public void pay(final Activity activity, final IPay pay, PayOrderBean payOrder) {
		String payInfo;
		try {
			// If payInfo cannot be read or cast, the exception is printed and IPay gets
			// onPayFail.
			payInfo = (String) payOrder.getResult().getPayInfo().get("payInfo");
			// Only errors raised before the thread starts reach the catch below; an exception
			// thrown inside the runnable does not lead to onPayFail.
			Runnable payRunnable = () -> {
				PayTask alipay = new PayTask(activity);
				String result = alipay.pay(payInfo, true);
				Message msg = new Message();
				// The handler acts only on what == 1 and ignores any other message.
				msg.what = 1;
				msg.obj = result;
				generateAlipayCallbackHandler(activity, pay).sendMessage(msg);
			};
			new Thread(payRunnable).start();
		} catch (Exception e) {
			e.printStackTrace();
			pay.onPayFail("支付宝支付失败，请稍候再试！");
		}
	}

	/**
	 * 支付完成回调
	 */
	private Handler generateAlipayCallbackHandler(Activity activity, IPay payView) {
		return new Handler(activity.getApplicationContext().getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String rsult = (String) msg.obj;
				if (msg.what == 1) {
					PayResult payResult = new PayResult((String) rsult);

					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();

					// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
					if (TextUtils.equals(resultStatus, "9000")) {
						payView.onPaySuccess();
					} else {
						// 判断resultStatus 为非“9000”则代表可能支付失败
						// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
						if (TextUtils.equals(resultStatus, "8000")) {
							payView.onPayFail("充值请求已处理，请留意充值结果");
						} else {
							// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
							payView.onPayFail("支付宝支付失败，请稍候再试！-" + payResult.getMemo());
						}
					}
				}
			}
		};
	}

}
