/*
 * Presenter base that ties the login model to its view.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class UserLoginContract$Presenter extends BasePresenter<UserLoginContract$Model, UserLoginContract$View> {
}
