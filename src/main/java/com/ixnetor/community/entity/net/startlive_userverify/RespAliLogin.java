package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

/**
 * 支付宝授权登录结果
 */
public class RespAliLogin extends BaseBean {
}
