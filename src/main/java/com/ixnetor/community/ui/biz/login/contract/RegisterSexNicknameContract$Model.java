package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;

/**
 * 填写性别和昵称页面
 */

public interface RegisterSexNicknameContract$Model extends BaseModel {
}
