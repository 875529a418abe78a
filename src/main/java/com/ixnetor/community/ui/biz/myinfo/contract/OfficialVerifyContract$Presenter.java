/*
 * Binds the official verify model and view types for presenters to extend.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class OfficialVerifyContract$Presenter extends BasePresenter<OfficialVerifyContract$Model, OfficialVerifyContract$View> {
}
