/*
 * Abstract presenter base that ties the password-change model and view types together through
 * BasePresenter generics.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract  class ModifyPasswordContract$Presenter extends BasePresenter<ModifyPasswordContract$Model, ModifyPasswordContract$View> {
}
