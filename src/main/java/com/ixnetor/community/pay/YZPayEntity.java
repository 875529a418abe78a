/*
 * Mutable bean for one payment's amount, pay type, sub type, referrer, order id and card details.
 * PayOperation reads the pay type to choose between the WeChat and Alipay callbacks, and it writes
 * the order id back here once the server has created the order.
 */
package com.ixnetor.community.pay;

/**
 * 一次支付的数据
 */
public class YZPayEntity {
    /**
     * A float keeps about seven significant digits, so large amounts can lose cents.
     */
    private float amount;
    private PayType paytype;
    private String payTypeSub;
    private String referrerId;
    private String orderid;
    private String cardAmt;
    private String cardNo;
    private String cardPwd;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public PayType getPaytype() {
        return paytype;
    }

    public void setPaytype(PayType paytype) {
        this.paytype = paytype;
    }

    public String getPayTypeSub() {
        return payTypeSub;
    }

    public void setPayTypeSub(String payTypeSub) {
        this.payTypeSub = payTypeSub;
    }

    public String getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setCardAmt(String cardAmt) {
        this.cardAmt = cardAmt;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardPwd(String cardPwd) {
        this.cardPwd = cardPwd;
    }
}
