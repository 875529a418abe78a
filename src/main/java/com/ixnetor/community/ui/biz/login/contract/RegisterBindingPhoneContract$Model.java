/*
 * Declares the two phone-binding requests: asking for an SMS code for a mobile number, and
 * submitting that code with a session id.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;

public interface RegisterBindingPhoneContract$Model extends BaseModel {

	ObservableWrapper<VerifyMobileBindBean> requestBindingPhone(String smsCode, String sessionId);
	ObservableWrapper<VerifyMobileCodeBean> requestBindingPhoneMsmCode(String mobile);

}
