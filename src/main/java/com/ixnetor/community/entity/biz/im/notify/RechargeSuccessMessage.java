/*
 * Models a successful-recharge notice. The constructor sets RECHARGE_SUCCESS and reads up to seven
 * items by position: amount, method, order, recharged diamonds, bonus diamonds, time and reminder.
 * The two diamond entries become IconEntity values that pair an icon with a parsed count; the rest
 * stay plain strings. The class keeps its own content field, which its getContent and setContent
 * overrides use in place of the base field.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage.PushInfoEntity;

/**
 * 充值成功信息
 */

public class RechargeSuccessMessage extends NotifyMessage {
    /**
     * Shadows the base content field. It is given the same pushInfoEntity.content the base
     * constructor copied, but setContent later changes only this copy, so the base class's
     * protected field keeps the original text.
     */
    private String content;
    private Item<String> rechargeMoney;
    private Item<String> rechargeType;
    private Item<String> dealOrder;
    private Item<IconEntity> rechargeDiamond;
    private Item<IconEntity> freeOfCharge;
    private Item<String> chargeTime;
    private Item<String> kindlyReminder;

    public RechargeSuccessMessage() {
        setType(RECHARGE_SUCCESS);
    }

    public RechargeSuccessMessage(PushInfoEntity pushInfoEntity) {
        super(pushInfoEntity);
        setType(RECHARGE_SUCCESS);

        this.content = pushInfoEntity.content;

        // Positions are fixed: index 3 must hold the recharged diamonds and index 4 the bonus,
        // because both have their cont parsed as a number.
        int childNum = pushInfoEntity.items.size();
        int childCount = 0;

        if (childCount < childNum) {
            //充值金额
            rechargeMoney = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }
        if (childCount < childNum) {
            //充值方式
            rechargeType = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }
        if (childCount < childNum) {
            //交易订单
            dealOrder = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
            childCount++;
        }
        // getIconEntity parses cont as an int. For example, icon "diamond" with cont "600" gives
        // the diamond mipmap and 600. A non-numeric cont throws NumberFormatException and the
        // whole constructor fails, so no message object is produced.
        if (childCount < childNum) {
            //充值金钻
            IconEntity iconEntity = getIconEntity(pushInfoEntity, childCount);
            rechargeDiamond = new Item<>(pushInfoEntity.items.get(childCount).name, iconEntity);
            childCount++;
        }
        if (childCount < childNum) {
            //赠送金钻
            IconEntity iconEntity = getIconEntity(pushInfoEntity, childCount);
            freeOfCharge = new Item<>(pushInfoEntity.items.get(childCount).name, iconEntity);
            childCount++;
        }
        // Reads name and cont directly, which gives the same values as getName and getContent
        // would.
        if (childCount < childNum) {
            //充值时间
            chargeTime = new Item<>(pushInfoEntity.items.get(childCount).name, pushInfoEntity.items.get(childCount).cont);
            childCount++;
        }
        // No childCount increment follows because nothing is read after this position.
        if (childCount < childNum) {
            //温馨提示
            kindlyReminder = new Item<>(getName(pushInfoEntity, childCount), getContent(pushInfoEntity, childCount));
        }
    }

    /**
     * Returns this class's own content field, not the base one.
     */
    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    public Item<String> getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(Item<String> rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public Item<String> getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(Item<String> rechargeType) {
        this.rechargeType = rechargeType;
    }

    public Item<String> getDealOrder() {
        return dealOrder;
    }

    public void setDealOrder(Item<String> dealOrder) {
        this.dealOrder = dealOrder;
    }

    public Item<IconEntity> getRechargeDiamond() {
        return rechargeDiamond;
    }

    public void setRechargeDiamond(Item<IconEntity> rechargeDiamond) {
        this.rechargeDiamond = rechargeDiamond;
    }

    public Item<String> getKindlyReminder() {
        return kindlyReminder;
    }

    public void setKindlyReminder(Item<String> kindlyReminder) {
        this.kindlyReminder = kindlyReminder;
    }

    public void setFreeOfCharge(Item<IconEntity> freeOfCharge) {
        this.freeOfCharge = freeOfCharge;
    }

    public Item<IconEntity> getFreeOfCharge() {
        return freeOfCharge;
    }

    public Item<String> getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(Item<String> chargeTime) {
        this.chargeTime = chargeTime;
    }
}
