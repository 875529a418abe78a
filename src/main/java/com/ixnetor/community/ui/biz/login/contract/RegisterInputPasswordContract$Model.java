package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.net.RespGetSmsCode;
import com.ixnetor.community.entity.net.RespRegisterPlat;

/**
 * 输入密码页面
 */

public interface RegisterInputPasswordContract$Model extends BaseModel {
	//发送验证码
	ObservableWrapper<RespGetSmsCode> getSmsCode(String mobile);
	//注册
	ObservableWrapper<RespRegisterPlat> register(RegisterBean registerBean, String code);
}
