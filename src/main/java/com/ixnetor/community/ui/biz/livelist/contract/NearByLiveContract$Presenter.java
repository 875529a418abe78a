/*
 * Abstract presenter typing CommonPresenter with the nearby model and view contracts.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public abstract class NearByLiveContract$Presenter extends CommonPresenter<NearByLiveContract$Model, NearByLiveContract$View> {
}
