/*
 * Settings model contract with one call that loads third-party binding info for a given type and
 * reports back through a callback.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.helper.ThirdBindHelper;

public interface SettingContract$Model extends BaseModel{
	void loadBindThirdInfo(int type, ThirdBindHelper.ThirdBindCallBack callBack, BaseView view);
}
