/*
 * Hands the presenter the new-star sign card request from HttpUtils unchanged; nothing runs until
 * the presenter subscribes to the returned wrapper.
 */
package com.ixnetor.community.ui.biz.sign.model

import com.ixnetor.common.rx.ObservableWrapper
import com.ixnetor.community.entity.net.sign.NewStarSignBean
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.biz.sign.contract.NewStarSignContract

class NewStarSignModel : NewStarSignContract.Model {
    override fun getCard(): ObservableWrapper<NewStarSignBean> {
        return HttpUtils.requestNewStarSignCardClick()
    }

}
