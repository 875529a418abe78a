/*
 * Returns the sign card request from HttpUtils without subscribing; SignPresenter starts it
 * through subscribeUiHttpRequest.
 */
package com.ixnetor.community.ui.biz.sign.model

import com.ixnetor.common.rx.ObservableWrapper
import com.ixnetor.community.entity.net.sign.SignCardClickBean
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.biz.sign.contract.SignContract

class SignModel : SignContract.Model {
    override fun getCard(): ObservableWrapper<SignCardClickBean> {
        return HttpUtils.requestSignCardClick()
    }


}
