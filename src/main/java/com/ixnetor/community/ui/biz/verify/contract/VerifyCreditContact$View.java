/*
 * Lists the results the credit verification screen receives, mostly as integer codes, plus the two
 * submit outcomes.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseView;

public interface VerifyCreditContact$View extends BaseView{
    void onGetVerifyCodeResult(int code);
    void onChecksubinfoResult(int code);
    void onCreditSubmitAgainResult();
    void onCreditSubmitResult(String name, String idCard, String mobile,String code);
    void onCheckIdCardResult(int code);
}
