/*
 * Builds the Taobao payment request for the buy-diamond screen by returning the observable from
 * HttpUtils.requestTaobaoPay unchanged, for the presenter to subscribe to.
 */
package com.ixnetor.community.ui.biz.pay.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.PayTaobaoBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.pay.contract.BuyDiamondContract$Model;

public class BuyDiamondModel implements BuyDiamondContract$Model {
	
	
	/**
	 * 淘宝支付
	 */
	@Override
	public ObservableWrapper<PayTaobaoBean> getTobaoPay() {
		
		return HttpUtils.requestTaobaoPay();
	}
	
	
}
