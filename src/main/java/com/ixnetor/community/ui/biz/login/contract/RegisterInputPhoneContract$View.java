/*
 * Phone-input view callbacks: SMS code sent, SMS code failed with code, message and mobile, or SMS
 * code checked.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseView;

public interface RegisterInputPhoneContract$View extends BaseView {

	void onGetSmsCodeSuccess();

	void onGetSmsCodeFailed(int code, String msg, String mobile);

	void checkSmsCodeSUccess();

}
