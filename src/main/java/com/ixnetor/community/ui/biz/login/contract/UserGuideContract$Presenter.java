/*
 * Presenter base that ties the user-guide model to its view.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class UserGuideContract$Presenter extends BasePresenter<UserGuideContract$Model, UserGuideContract$View> {
}
