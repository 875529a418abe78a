/*
 * Declares the model, view and presenter roles for the sign card: the model returns a
 * SignCardClickBean observable and the view receives the result.
 */
package com.ixnetor.community.ui.biz.sign.contract

import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.rx.ObservableWrapper
import com.ixnetor.community.entity.net.sign.SignCardClickBean

interface SignContract {
    interface Model : BaseModel {
        fun getCard(): ObservableWrapper<SignCardClickBean>
    }

    interface View : BaseView {
        /**
         * The bean is nullable, so implementations must cope with a null success result.
         */
        fun onLoadSuccess(bean: SignCardClickBean?)
    }

    abstract class Presenter : BasePresenter<Model, View>()
}
