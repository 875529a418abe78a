/*
 * A process-wide holder for the last gift sent during a call: gift id, count, income, total income
 * and an md5 string, all kept as strings. Callers set the fields after sending and read them back
 * later. reset returns every field to its starting value.
 */
package com.ixnetor.community.helper;

/**
 * 通话中送出的最近一个礼物：随 8 号命令消息发给对方
 */
public class CallGiftSenderHelper {
    private static CallGiftSenderHelper instance;

    private String gid;
    /**
     * num has no setter, so apart from reset it always stays "1".
     */
    private String num = "1";
    private String income;
    private String totalIncome;
    private String md5;

    public static synchronized CallGiftSenderHelper instance() {
        if (instance == null) {
            instance = new CallGiftSenderHelper();
        }
        return instance;
    }

    private CallGiftSenderHelper() {
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getNum() {
        return num;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Also puts num back to "1", matching a freshly created instance.
     */
    public void reset() {
        gid = null;
        num = "1";
        income = null;
        totalIncome = null;
        md5 = null;
    }
}
