/*
 * Declares the identity verification requests. One asks for a code by mobile and type. The other
 * submits name, ID card, mobile and file paths, and emits progress items that wrap the final bean.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;

public interface VerifyIdentityContract$Model extends BaseModel{
    ObservableWrapper<BaseBean> getVerifyCodeMsg(String mobile, String type);
    ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> getIdentifySubmitMsg(String name, String idcard, String mobile, String[] filePaths, boolean isUploadSuccess);
}
