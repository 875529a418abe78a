/*
 * Abstract presenter wiring BasePresenter to the live-list host model and view.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class LiveListContract$Presenter extends BasePresenter<LiveListContract$Model, LiveListContract$View> {
}
