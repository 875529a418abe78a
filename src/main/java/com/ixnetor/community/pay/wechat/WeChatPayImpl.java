/*
 * Turns the order reply's payInfo map into a WeChat PayReq, registers an IWXAPI for its app id and
 * sends the request; the outcome comes back through WeChat later, not from this method.
 */
package com.ixnetor.community.pay.wechat;

import android.app.Activity;

import com.ixnetor.community.entity.net.pay.PayOrderBean;
import com.ixnetor.community.pay.PayType;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.pay.inter.PayOperation;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信支付实现类
 */
public class WeChatPayImpl extends PayOperation {

	@Override
	public void pay(Activity activity, IPay pay, PayOrderBean payOrder) {
		// getResult is non-null here because PayOperation calls pay only after checking it.
		Map<String, Object> payInfo = payOrder.getResult().getPayInfo();
		if (payInfo == null) {
			pay.onPayFail("微信支付失败，请稍候再试！");
			return;
		}
		PayReq req = new PayReq();
		// A missing key becomes the string "null", not null.
		req.appId = String.valueOf(payInfo.get("appid"));
		req.partnerId = String.valueOf(payInfo.get("partnerid"));
		req.prepayId = String.valueOf(payInfo.get("prepayid"));
		req.packageValue = String.valueOf(payInfo.get("package"));
		req.nonceStr = String.valueOf(payInfo.get("noncestr"));
		req.timeStamp = String.valueOf(payInfo.get("timestamp"));
		req.sign = String.valueOf(payInfo.get("sign"));

		IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, req.appId);
		wxapi.registerApp(req.appId);
		// Kept on the shared PayObject so other code can reach the same API instance.
		PayType.PayObject.getObject().setWxapi(wxapi);
		// 支付结果由微信回调，发不出去时直接算失败
		if (!wxapi.sendReq(req)) {
			pay.onPayFail("微信支付失败，请稍候再试！");
		}
	}
}
