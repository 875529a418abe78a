package com.ixnetor.community.ui.biz.youthmodel.contract;

import com.ixnetor.common.base.BasePresenter;

/**
 * Binds the youth-mode home page model and view types for presenters.
 */
public abstract class OpenYouthModelHomePageContract$Presenter extends BasePresenter<OpenYouthModelHomePageContract$Model, OpenYouthModelHomePageContract$View> {

}
