package com.ixnetor.community.entity.net.pay;

import com.ixnetor.common.base.BaseBean;

/**
 * 订单查询结果，状态在 code 里：2 已成功，6 处理中，7 已失败
 */
public class RechargeOrderQueryRequest extends BaseBean {
}
