/*
 * Abstract presenter base that pairs the settings model and view contracts.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract  class SettingContract$Presenter extends BasePresenter<SettingContract$Model, SettingContract$View> {
}
