/*
 * Asks the model for a Taobao payment and hands the response to the view only when it is usable. A
 * network failure shows the standard network-error toast.
 */
package com.ixnetor.community.ui.biz.pay.presenter;

import android.text.TextUtils;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.PayTaobaoBean;
import com.ixnetor.community.ui.biz.pay.contract.BuyDiamondContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

public class BuyDiamondPresenter extends BuyDiamondContract$Presenter {
	
	
	
	/**
	 * 淘宝支付
	 */
	public void getTobaoPay(){
		
		
		manage.add(model.getTobaoPay().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<PayTaobaoBean>(){

			@Override
			public void onSuccess(PayTaobaoBean payTaobaoBean) {
				
				// The response is dropped without telling the view if it is not an HTTP success,
				// if its code is anything but 1, or if its URL is empty.
				if (payTaobaoBean.httpRequestSuccess()&&payTaobaoBean.getCode()==1&&!TextUtils.isEmpty(payTaobaoBean.getUrl())){
					
					view.onTobaoPayResult(payTaobaoBean);
				}
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				YzToastUtils.showNetWorkError();
			}
		}));
	}
	
	
}
