/*
 * Presenter base that ties the phone-binding model to its view.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class RegisterBindingPhoneContract$Presenter extends BasePresenter<RegisterBindingPhoneContract$Model, RegisterBindingPhoneContract$View> {
}
