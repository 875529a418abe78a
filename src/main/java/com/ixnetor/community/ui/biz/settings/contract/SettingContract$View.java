/*
 * View contract that the settings presenter drives: it shows third-party binding states,
 * clear-cache progress and unbinding success.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixnetor.common.base.BaseView;

public interface SettingContract$View extends BaseView{
	void showBindingThird(int type, String wording, boolean isGreen, String wording2);
	void initShowBindingThird();

	void showClearCacheProgress();
	void hideClearCacheProgress();
	void unBindingThirdSuccess();
}
