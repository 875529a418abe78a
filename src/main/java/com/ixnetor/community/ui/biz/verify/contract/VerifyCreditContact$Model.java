/*
 * Declares the credit verification requests: sending a code to a mobile number, submitting name,
 * ID card, mobile and code together, and checking an ID card number.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

public interface VerifyCreditContact$Model extends BaseModel{
    ObservableWrapper<BaseBean> getVerifyCodeMsg(String mobile);
    ObservableWrapper<BaseBean> checksubinfoMsg(String name, String idCard, String mobile,String code);
    ObservableWrapper<BaseBean> checkIdCardMsg(String idCard);
}
