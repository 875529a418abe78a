/*
 * Models a failed-recharge notice. After the base constructor copies title, content and time, the
 * constructor sets RECHARGE_FAIL and fills up to five label/value pairs by position: amount,
 * order, cause, time and reminder. Each value is kept as a plain string and no item content is
 * parsed, so the only limit on what gets filled is the size of the items list.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage.PushInfoEntity;

/**
 * 充值失败消息
 */

public class RechargeFailMessage extends NotifyMessage {
    private Item<String> rechargeMoney;
    private Item<String> dealOrder;
    private Item<String> cause;
    private Item<String> rechargeTime;
    private Item<String> kindlyReminder;

    /**
     * Sets only the type code; every item field stays null until its setter is called.
     */
    public RechargeFailMessage() {
        setType(RECHARGE_FAIL);
    }

    public RechargeFailMessage(PushInfoEntity pushInfoEntity) {
        super(pushInfoEntity);
        setType(RECHARGE_FAIL);

        // Fields are filled in a fixed order and stop at the list size. For example, a push with
        // three items fills rechargeMoney, dealOrder and cause, and leaves rechargeTime and
        // kindlyReminder null.
        int childNum = pushInfoEntity.items.size();
        int childCount = 0;

        if (childCount < childNum) {
            rechargeMoney = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }
        if (childCount < childNum) {
            dealOrder = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }
        if (childCount < childNum) {
            cause = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }
        if (childCount < childNum) {
            rechargeTime = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }
        if (childCount < childNum) {
            kindlyReminder = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }
    }

    /**
     * Each getter returns null when the push held too few items to reach that field's position.
     */
    public Item<String> getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(Item<String> rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public Item<String> getDealOrder() {
        return dealOrder;
    }

    public void setDealOrder(Item<String> dealOrder) {
        this.dealOrder = dealOrder;
    }

    public Item<String> getCause() {
        return cause;
    }

    public void setCause(Item<String> cause) {
        this.cause = cause;
    }

    public Item<String> getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(Item<String> rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public Item<String> getKindlyReminder() {
        return kindlyReminder;
    }

    public void setKindlyReminder(Item<String> kindlyReminder) {
        this.kindlyReminder = kindlyReminder;
    }
}
