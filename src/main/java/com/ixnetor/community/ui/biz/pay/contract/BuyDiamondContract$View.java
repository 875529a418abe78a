/*
 * View callback that receives the PayTaobaoBean result; BuyDiamondFragment turns it into a list
 * footer.
 */
package com.ixnetor.community.ui.biz.pay.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.PayTaobaoBean;

public interface BuyDiamondContract$View extends BaseView {
    void onTobaoPayResult(PayTaobaoBean tobaoDate);
}
