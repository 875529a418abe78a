/*
 * Declares the mobile verification requests: asking for a code for a number, then finishing the
 * binding with that number, the code and a bind source.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;

public interface VerifyMobileContract$Model extends BaseModel{
    ObservableWrapper<VerifyMobileCodeBean> getVerifyCodeMsg(String mobile_no);
    ObservableWrapper<VerifyMobileBindBean> getMobileBindFinishMsg(String mobile_no, String code, String bindSource);
}
