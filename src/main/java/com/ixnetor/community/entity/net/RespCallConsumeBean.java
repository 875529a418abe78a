/*
 * Call cost response with the per-minute diamond cost kept as a String and an int checkpay value.
 * Its accessors are spelled CheckPay while the field keeps the lowercase name.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 电话呼叫的消耗
 *
 */
public class RespCallConsumeBean extends BaseBean {

    private String diamond;//钻石每分钟
    private int  checkpay;//是否需要检测波钻石  暂时保留 标示

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public int getCheckPay() {
        return checkpay;
    }

    public void setCheckPay(int checkPay) {
        this.checkpay = checkPay;
    }


}
