/*
 * Binds the credit verification presenter to its model and view contracts.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class VerifyCreditContact$Presenter extends BasePresenter<VerifyCreditContact$Model,VerifyCreditContact$View>{

}
