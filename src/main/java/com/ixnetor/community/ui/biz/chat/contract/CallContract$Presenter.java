/*
 * Presenter base pairing the call model with CallContract.View; it declares nothing more.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class CallContract$Presenter extends BasePresenter<CallContract$Model, CallContract.View> {
}
