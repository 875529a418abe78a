/*
 * Abstract presenter binding CommonPresenter to this model and view contract, adding nothing.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public abstract class CareAboutLiveContract$Presenter extends CommonPresenter<CareAboutLiveContract$Model, CareAboutLiveContract$View> {
}
