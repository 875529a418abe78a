/*
 * User-guide view: reports the login outcome and exposes the protocol-tips text widget.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.YzTextView;

public interface UserGuideContract$View extends BaseView {
	void onLoginResult(boolean sucess, String msg);

	YzTextView getTvProtocolTips();
}
