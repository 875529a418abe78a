/*
 * Binds the mobile verification presenter to its model and view contracts.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class VerifyMobileContract$Presenter extends BasePresenter<VerifyMobileContract$Model,VerifyMobileContract$View>{

}
