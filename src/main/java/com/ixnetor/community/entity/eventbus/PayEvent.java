/*
 * Carries a pay-flow type; values other than 2 and 4 are accepted unchecked.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 支付流程事件：2 支付结束，4 关闭支付页面
 */
public class PayEvent {
    public int type;

    public PayEvent(int type) {
        this.type = type;
    }
}
