/*
 * msg is private with no setter, so only reflection-based parsing fills it.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 抽奖中奖广播（推送 12001）
 */
public class DrawPrizeNotiryBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
