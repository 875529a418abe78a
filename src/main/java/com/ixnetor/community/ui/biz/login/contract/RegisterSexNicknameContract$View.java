/*
 * Reports register and login outcomes as a success flag plus a message.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseView;

public interface RegisterSexNicknameContract$View extends BaseView {

	void onRegisterResult(boolean sucess, String msg);

	void onLoginResult(boolean sucess, String msg);
}
