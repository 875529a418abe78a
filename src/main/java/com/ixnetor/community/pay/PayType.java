/*
 * Names the payment channels, grouped into prepaid cards, SMS billing, commercial channels and two
 * wallet apps, and keeps the payment in progress in PayObject. startPay replaces the current
 * PayObject with one owning a fresh YZPayEntity, getObject returns it, endPay drops the entity,
 * and convertToString turns the entity's amount and type into encoded JSON. Alipay and WeChat
 * settings sit in static fields that outlive each instance.
 */
package com.ixnetor.community.pay;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.ixnetor.community.entity.net.pay.PayOrderBean;
import com.ixnetor.community.pay.alipay.AlipayConfig;
import com.ixnetor.community.pay.wechat.WeChatConfig;
import com.ixnetor.community.util.ObfuseTableBase64;

import org.json.JSONObject;

public enum PayType {
	
	// web支付部分
	CARD_SZX, // 盛付通充值卡
	CARD_UNICOM,  // 联通充值卡
	CARD_BESTPAY,  // 翼支付
	CARD_JUNNET,  // 骏网
	CARD_SNDACARD,  // 盛大
	CARD_ZHENGTU,   // 征途
	CARD_QQ,		// QQ币
	CARD_JIUYOU,  // 久游
	CARD_YPCARD, // 易付通
	CARD_NETEASE, // 网易
	CARD_WANMEI, // 完美
	CARD_SOHU, // 搜狐
	CARD_ZONGYOU,   // 纵游
	CARD_TIANXIA, // 天下一卡通
	CARD_TIANHONG, // 天宏一卡通
	
	// 短信相关
	MMS_LDYS,  // 多运营商
	MMS_UPAY_MOBILE,     //移动
	MMS_UPAY_UNICOM,  // 联通
	MMS_UPAY_CHINANET,   // 电信
	MMS_WM_MOBILE,      //移动
	MMS_WM_UNICOM,   // 联通
	MMS_WM_CHINANET,    // 电信
	MMS_SKY,  // sky
	MMS_WX, // 微信支付
	MMS_YDJD, // 移动计点
	
	// 商业渠道
	COOP_APPSTORE, // app store 支付
	COOP_UNIONPAY, // 银联
	COOP_ONEKEY, // oneKey支付
	COOP_BIND, // 橙币支付
	COOP_YEEPAY_CARD, // 易宝支付
	COOP_TENPAY, // 财富通
	
	ALIPAY, // 支付宝
	WECHATPAY;
	
 	// 判断是否是卡充值
	public static boolean isCardType(PayType paytype) {
		// Relies on declaration order: the card constants are contiguous from CARD_SZX to
		// CARD_TIANHONG, so adding a non-card constant inside that range, or a card constant
		// outside it, changes the result.
		return (paytype.ordinal() >= CARD_SZX.ordinal() && paytype.ordinal() <= CARD_TIANHONG.ordinal());
	}
	
	// 判断是否是必须走第三方充值
	public static boolean isMustWebType(PayType paytype) {
		return false;
	}
	
	public static class PayObject{
		
		private static PayObject _inst;
		private YZPayEntity payEntity = null;
		private static AlipayConfig alipayConfig;
		private PayOrderBean payOrderBean;
		private static WeChatConfig weChatConfig;
		private IWXAPI wxapi;
		
		
		private PayObject(){
		}
		
		/**
		 * Creates an instance if none exists, but no entity is set until startPay runs, so
		 * getPayEntity on such an instance returns null.
		 */
		public static PayObject getObject(){
			if(null == _inst){
				_inst = new PayObject();
			}
			return _inst;
		}
		
		/**
		 * Discards the previous instance, including any IWXAPI stored on it, and starts over with
		 * an empty entity.
		 */
		public static void startPay(){
			_inst = new PayObject();
			_inst.init();
		}
		
		public void endPay(){
			payEntity = null;
		}
		
		public YZPayEntity getPayEntity(){
			return payEntity;
		}
		
		private void init(){
			payEntity = new YZPayEntity();
		}

		public static AlipayConfig getAlipayConfig() {
			return alipayConfig;
		}

		public static void setAlipayConfig(AlipayConfig alipayConfig) {
			PayObject.alipayConfig = alipayConfig;
		}

		public static WeChatConfig getWeChatConfig() {
			return weChatConfig;
		}

		public static void setWeChatConfig(WeChatConfig weChatConfig) {
			PayObject.weChatConfig = weChatConfig;
		}

		public IWXAPI getWxapi() {
			return wxapi;
		}

		public void setWxapi(IWXAPI wxapi) {
			this.wxapi = wxapi;
		}

		public String convertToString() {
			
			JSONObject temp = new JSONObject();
			
			try {
				// The amount is scaled by 100 and truncated to an int, so 12.5 becomes "1250"; any
				// exception here, such as a null entity, is only printed and the remaining keys
				// are not added.
				temp.put("amount", String.valueOf((int)(payEntity.getAmount()*100.0F)));
				temp.put("payType", payEntity.getPaytype().toString());
				temp.put("payTypeSub", payEntity.getPayTypeSub());
				temp.put("extend", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return new String(ObfuseTableBase64.encode((temp.toString()).getBytes()));
		}
		
	}
	
}
