package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;

/**
 * 输入手机号的界面
 */

public interface RegisterInputPhoneContract$Model extends BaseModel {

}
