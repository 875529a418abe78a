/*
 * Binds the single-live verify model and view types for presenters.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class SingleLiveVerifyContract$Presenter extends BasePresenter<SingleLiveVerifyContract$Model, SingleLiveVerifyContract$View> {
}
