/*
 * The constructor tags this as MSG_TYPE_HONG_BAO.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

import com.google.gson.annotations.SerializedName;

/**
 * 红包消息：type 1、2 为红包，4 为领取通知；b_id 以 "bId" 存入消息的 json
 */
public class SingleHongBaoMessage extends BaseSingleContentMessage {
    /**
     * Gson's SerializedName maps this field to the JSON key bId both when reading and when
     * writing.
     */
    @SerializedName("bId")
    public String b_id;
    public String command;
    public int diamond;
    public int type;
    public int state;

    public SingleHongBaoMessage() {
        msgType = MSG_TYPE_HONG_BAO;
    }
}
