package com.ixnetor.community.pay.wechat;

import com.ixnetor.common.base.BaseBean;

/**
 * 微信支付配置
 */
public class WeChatConfig extends BaseBean {
}
