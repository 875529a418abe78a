/*
 * Lists the two integer-coded results the identity verification screen receives.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseView;

public interface VerifyIdentityContract$View extends BaseView{
    void checkIdentityTypeResult(int code);
    void identifySubmitResult(int code);
}
