/*
 * Presenter base that ties the phone-input model to its view.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class RegisterInputPhoneContract$Presenter extends BasePresenter<RegisterInputPhoneContract$Model, RegisterInputPhoneContract$View> {
}
