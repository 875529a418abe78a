/*
 * Holds call income figures, bonds and bondsTotal as longs plus an int num, all set together by
 * the single constructor.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 语音连麦收益通知观众观看数和收益
 */
public class CallIncomeEvent {
    public long bonds;
    public long bondsTotal;
    public int num;

    public CallIncomeEvent(long bonds, long bondsTotal, int num) {
        this.bonds = bonds;
        this.bondsTotal = bondsTotal;
        this.num = num;
    }
}
