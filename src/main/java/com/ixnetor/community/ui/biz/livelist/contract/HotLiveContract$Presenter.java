/*
 * Abstract presenter typing CommonPresenter with the hot-list model and view.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public abstract class HotLiveContract$Presenter extends CommonPresenter<HotLiveContract$Model, HotLiveContract$View> {
}
