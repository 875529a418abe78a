/*
 * Lists the integer-coded results of the code request and the binding step.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseView;

public interface VerifyMobileContract$View extends BaseView{
    void getVerifyCodeResult(int code);
    void getMobileBindFinishResult(int code);
}
