package com.ixnetor.community.ui.biz.youthmodel.contract;

import com.ixnetor.common.base.BasePresenter;

/**
 * Binds the youth-mode password model and view types for presenters.
 */
public abstract class OpenYouthModelContract$Presenter extends BasePresenter<OpenYouthModelContract$Model, OpenYouthModelContract$View> {

}
