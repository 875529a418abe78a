/*
 * Lists the callbacks the personal verification screen receives: the verification list, auth state
 * checks, the third-party binding outcome, and official verification checks. A failed official
 * check arrives either as a bean or as a text description.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.VerifyBean;

import java.util.List;

public interface PersonVerifyContact$View extends BaseView{
    void onLoadVerifyMsgResult(List<VerifyBean.ResultBean> list);
    void onCheckAuthStateResult(boolean isAuth);
    void onCheckAuthStateBeforeIndentityResult(int type);//检查实名认证
    void onThirdPartyResult(boolean isSuccess, int type);//三方登录
    void applyCheckSuc(RespOfficialVerifyBean bean);//申请官方认证检测通过
    void applyCheckFail(RespOfficialVerifyBean bean);//申请官方认证检测不通过
    void applyCheckFail(String desc);//申请官方认证检测不通过
}
