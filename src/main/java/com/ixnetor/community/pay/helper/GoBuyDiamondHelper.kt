/*
 * Sends a request that records entry into the diamond exchange, then opens the exchange web page
 * in the given view. The page opens right after the request is subscribed, whatever the request's
 * outcome.
 */
package com.ixnetor.community.pay.helper

import com.ixnetor.common.base.BaseBean
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.rx.HttpRxCallbackSubscriber
import com.ixnetor.community.helper.GoWebHelper
import com.ixnetor.community.net.HttpUrls
import com.ixnetor.community.net.HttpUtils

/**
 * 兑换钻石
 */
fun goBuyDiamond(baseView: BaseView) {
    // Only onSuccess is overridden, and the page below is opened outside it.
    HttpUtils.enterBuyDiamondRecord().subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
        override fun onSuccess(bean: BaseBean?) {
            // result is not needed, the request only records the visit
        }
    })

    GoWebHelper.getInstance().goWeb(
        baseView, HttpUrls.URL_BUY_DIAMOND, null, null,
        null, 0, false, true,
        false, 0
    )
}
