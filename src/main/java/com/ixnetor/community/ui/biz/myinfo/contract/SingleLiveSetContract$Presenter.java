/*
 * Binds the single-live settings model and view types for presenters.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class SingleLiveSetContract$Presenter extends BasePresenter<SingleLiveSetContract$Model, SingleLiveSetContract$View> {
}
