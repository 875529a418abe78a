/*
 * Holds the Alipay settings, namely callback URL, key text, partner and seller, filled from a JSON
 * object and checked for presence.
 */
package com.ixnetor.community.pay.alipay;

import android.text.TextUtils;

import com.ixnetor.common.base.BaseBean;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝配置
 * 
 */
public class AlipayConfig extends BaseBean {
	private String callbackurl;
	private String rsaprivate;
	private String partner;
	private String seller;

	public String getCallbackurl() {
		return callbackurl;
	}

	public void setCallbackurl(String callbackurl) {
		this.callbackurl = callbackurl;
	}

	public String getRsaprivate() {
		return rsaprivate;
	}

	public void setRsaprivate(String rsaprivate) {
		this.rsaprivate = rsaprivate;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getSeller() {
		return seller;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	/**
	 * Every key is required: getString throws JSONException on a missing one, leaving fields
	 * assigned before it changed. Only callbackurl is URL-decoded. Returns this so calls can be
	 * chained.
	 */
	public AlipayConfig initWithJsonMap(JSONObject jsonMap) throws JSONException {
		this.callbackurl = URLDecoder.decode(jsonMap.getString("callbackurl"));
		this.rsaprivate = jsonMap.getString("rsaprivate");
		this.partner = jsonMap.getString("partner");
		this.seller = jsonMap.getString("seller");
		return this;
	}

	/**
	 * False if any of the four fields is null or empty, and true only when all four have text.
	 */
	public boolean isModelValid() {
		if (TextUtils.isEmpty(callbackurl) //
				|| TextUtils.isEmpty(rsaprivate) //
				|| TextUtils.isEmpty(partner) //
				|| TextUtils.isEmpty(seller)) {
			return false;
		}
		return true;
	}

	public boolean stuffPartnerConfig(String partner) {
		return isModelValid();
	}

}
