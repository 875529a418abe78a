/*
 * Single-chat gift message holding gift id, name, image and income fields.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

import com.ixnetor.community.entity.net.room.RespSendGift;

public class SingleGiftMessage extends BaseSingleContentMessage {

    /**
     * Literal string keys for the gift image, name, income amount and income type values.
     */
    public static final String EXTRA_GIFT_FACE = "gift_show_image_url";
    public static final String EXTRA_GIFT_NAME = "gift_show_name";
    public static final String EXTRA_GIFT_INCOME = "gift_earn_number";
    public static final String EXTRA_GIFT_INCOME_TYPE = "gift_earn_type";

   public int gift_income_type;
   public int gid;
   public String giftname;
   public String giftImageUrl;
   public RespSendGift.GiftEntity entity;
   public int gift_income;
   public String giftface;
   public String gift_income_detail;
   public String msgid_;

    /**
     * Sets the type code that matches fromJson's MSG_TYPE_GIFT case.
     */
    public SingleGiftMessage() {
        msgType = MSG_TYPE_GIFT;
    }
}
