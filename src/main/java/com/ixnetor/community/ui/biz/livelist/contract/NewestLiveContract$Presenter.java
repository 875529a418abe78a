/*
 * Abstract presenter typing CommonPresenter with the newest-list model and view contracts.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public abstract class NewestLiveContract$Presenter extends CommonPresenter<NewestLiveContract$Model, NewestLiveContract$View> {
}
