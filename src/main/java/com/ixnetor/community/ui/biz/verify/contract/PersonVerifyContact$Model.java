/*
 * Declares the data operations for the personal verification screen. Three requests return
 * ObservableWrapper streams: an auth state check, the verification list, and a status lookup by
 * auth type. A fourth call loads third-party binding info and reports through a callback, with the
 * view passed along.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.helper.ThirdBindHelper;

public interface PersonVerifyContact$Model extends BaseModel{
    ObservableWrapper<BaseBean> getCheckAuthStateMsg();
    ObservableWrapper<VerifyBean> getVerifyMsg();
    //获取认证
    ObservableWrapper<RespOfficialVerifyBean> getSingleLiveVerifyStatus(int auth_type);
    void loadBindThirdInfo(int openType, ThirdBindHelper.ThirdBindCallBack thirdBindCallBack,BaseView view);
}
