/*
 * Loads the sign card when onSignCardClick is called. It shows loading on the view and subscribes
 * to the model's request. Each of the three callbacks hides loading first, then passes the bean to
 * the view or toasts the error. If the model is null, no request is made.
 */
package com.ixnetor.community.ui.biz.sign.presenter

import com.ixnetor.common.rx.RxCallbackSubscriber
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.entity.net.sign.SignCardClickBean
import com.ixnetor.community.ui.biz.sign.contract.SignContract

class SignPresenter : SignContract.Presenter() {
    fun onSignCardClick() {
        view?.showLoading()
        model?.getCard()?.subscribeUiHttpRequest(object : RxCallbackSubscriber<SignCardClickBean>() {
            override fun onSuccess(bean: SignCardClickBean?) {
                view?.hideLoading()
                view?.onLoadSuccess(bean)

            }

            override fun onFailed(code: Int, msg: String?) {
                super.onFailed(code, msg)
                view?.hideLoading()
                // Failures toast through the base presenter's toastDetail with the server code and
                // message, while exceptions toast the throwable's message directly.
                toastDetail(code, msg)
            }

            override fun onException(e: Throwable?) {
                super.onException(e)
                view?.hideLoading()
                ToastUtils.show(e?.message)
            }

        })

    }
}
