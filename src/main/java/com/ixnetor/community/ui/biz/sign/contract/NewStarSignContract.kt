/*
 * Declares the model, view and presenter roles for the new-star sign card: the model returns a
 * NewStarSignBean observable and the view receives the result.
 */
package com.ixnetor.community.ui.biz.sign.contract

import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.rx.ObservableWrapper
import com.ixnetor.community.entity.net.sign.NewStarSignBean

interface NewStarSignContract {
    interface Model : BaseModel {
        fun getCard(): ObservableWrapper<NewStarSignBean>
    }

    interface View : BaseView {
        /**
         * The bean is nullable, so implementations must cope with a null success result.
         */
        fun onLoadSuccess(bean: NewStarSignBean?)
    }

    abstract class Presenter : BasePresenter<Model, View>()
}
