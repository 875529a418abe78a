/*
 * Carries a gift received during a voice call link-up, with the income from this gift and the
 * running total. All three are public fields set by the constructor.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.hotdata.ResourceGiftBean;

/**
 * 语音连麦收礼物
 */
public class CallGiftRecevieEvent {
    public ResourceGiftBean giftBean;
    public int giftIncome;//礼物收益
    public int giftTotalIncome;//礼物总收入

    public CallGiftRecevieEvent(ResourceGiftBean giftBean, int giftIncome, int giftTotalIncome) {
        this.giftBean = giftBean;
        this.giftIncome = giftIncome;
        this.giftTotalIncome = giftTotalIncome;
    }
}
