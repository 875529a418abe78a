/*
 * Model side of the settings screen that hands third-party account binding straight to the shared
 * ThirdBindHelper instance, passing the login type, callback and view through unchanged.
 */
package com.ixnetor.community.ui.biz.settings.model;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.helper.ThirdBindHelper;
import com.ixnetor.community.ui.biz.settings.contract.SettingContract$Model;

public class SettingModel implements SettingContract$Model {
    @Override
    public void loadBindThirdInfo(final int type, ThirdBindHelper.ThirdBindCallBack callBack, BaseView view) {
        ThirdBindHelper.getInstance().bindThirdLoginAccount(type, callBack, view);
    }
}
