package com.ixnetor.community.ui.biz.youthmodel.contract;

import com.ixnetor.common.base.BasePresenter;

/**
 * Binds the youth-mode state page model and view types for presenters.
 */
public abstract class YouthModelResoultContract$Presenter extends BasePresenter<YouthModelResoultContract$Model, YouthModelResoultContract$View> {

}
