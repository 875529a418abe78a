/*
 * Presenter base that ties the sex-and-nickname model to its view.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class RegisterSexNicknameContract$Presenter extends BasePresenter<RegisterSexNicknameContract$Model, RegisterSexNicknameContract$View> {
}
