/*
 * Declares the purchase screen's data source: getTobaoPay returns a wrapped observable of
 * PayTaobaoBean.
 */
package com.ixnetor.community.ui.biz.pay.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.PayTaobaoBean;

public interface BuyDiamondContract$Model extends BaseModel {
    ObservableWrapper<PayTaobaoBean> getTobaoPay();
}
