/*
 * Handles the result of an HTTP request made by the live presenter by closing the live view with
 * finish() on both success and failure. On failure, the parent subscriber's onFailed runs first
 * and receives the error.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;

class BaseLivePresentImpl$6 extends HttpRxCallbackSubscriber<BaseBean> {
    final BaseLivePresentImpl presenter;

    BaseLivePresentImpl$6(BaseLivePresentImpl baselivepresentimpl) {
        super();
        presenter = baselivepresentimpl;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        ((BaseLiveContract$BaseLiveView) presenter.view).finish();
    }

    @Override
    public void onFailed(Throwable throwable) {
        super.onFailed(throwable);
        ((BaseLiveContract$BaseLiveView) presenter.view).finish();
    }
}
