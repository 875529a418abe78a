/*
 * Login view receives the outcome as a success flag and a Throwable.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseView;

public interface UserLoginContract$View extends BaseView {


	void onLoginResult(boolean sucess, Throwable e);
}
