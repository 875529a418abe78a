/*
 * Declares the model call that uploads real-name approval photos together with the name, ID card
 * number and phone, returning a wrapped observable of progress items typed with BaseBean.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;

public interface ApproveUploadPhotoContract$Model extends BaseModel {
    ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestUpLoadRealNameApprovePhoto( String[] imagePath,
                                                                             String realName, String idcard, String phone);
}
