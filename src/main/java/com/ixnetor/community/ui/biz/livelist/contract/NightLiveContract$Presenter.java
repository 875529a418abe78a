/*
 * Abstract presenter typing CommonPresenter with the night-list model and view contracts.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public abstract class NightLiveContract$Presenter extends CommonPresenter<NightLiveContract$Model, NightLiveContract$View> {
}
