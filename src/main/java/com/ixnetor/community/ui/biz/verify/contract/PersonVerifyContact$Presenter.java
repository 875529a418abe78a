/*
 * Binds the personal verification presenter to its model and view contracts.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class PersonVerifyContact$Presenter extends BasePresenter<PersonVerifyContact$Model,PersonVerifyContact$View> {

}
