/*
 * Presenter base that ties the password-step model to its view.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class RegisterInputPasswordContract$Presenter extends BasePresenter<RegisterInputPasswordContract$Model, RegisterInputPasswordContract$View> {
}
