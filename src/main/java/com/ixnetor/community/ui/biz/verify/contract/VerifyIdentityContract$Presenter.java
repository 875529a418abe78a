/*
 * Binds the identity verification presenter to its model and view contracts.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class VerifyIdentityContract$Presenter extends BasePresenter<VerifyIdentityContract$Model,VerifyIdentityContract$View>{

}
