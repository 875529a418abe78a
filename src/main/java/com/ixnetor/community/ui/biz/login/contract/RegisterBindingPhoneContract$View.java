/*
 * Phone-binding view actions: start timing or go to the main fragment.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseView;

public interface RegisterBindingPhoneContract$View extends BaseView {

	void startTiming();

	void goMainFragment();
}
