/*
 * Callbacks the password-step view receives for the success or failure of registration and of
 * SMS-code requests; failures carry a numeric code and a message.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespGetSmsCode;
import com.ixnetor.community.entity.net.RespRegisterPlat;

public interface RegisterInputPasswordContract$View extends BaseView {

	void onRegisterSucess(RespRegisterPlat data);

	void onRegisterFailed(int code, String msg);

	void onGetSmsCodeSuccess(RespGetSmsCode data);

	void onGetSmsCodeFailed(int code, String msg);
}
