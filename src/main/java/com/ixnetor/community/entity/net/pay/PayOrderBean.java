/*
 * Carries an order reply in which result holds the order id and a map for the payment step.
 */
package com.ixnetor.community.entity.net.pay;

import com.ixnetor.common.base.BaseBean;

import java.util.Map;

/**
 * 下单结果：订单号和交给支付 SDK 的支付信息（payInfo 键）
 */
public class PayOrderBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String orderid;
        /**
         * payInfo values are untyped Objects, so readers must cast each one; the map is null if
         * never set.
         */
        private Map<String, Object> payInfo;

        public String getOrderid() {
            return orderid;
        }

        public Map<String, Object> getPayInfo() {
            return payInfo;
        }
    }
}
