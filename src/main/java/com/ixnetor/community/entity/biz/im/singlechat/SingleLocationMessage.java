/*
 * The constructor tags this as MSG_TYPE_LOCATION. latitude and longitude stay 0.0 unless they are
 * set.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 位置消息
 */
public class SingleLocationMessage extends BaseSingleContentMessage {
    public String address;
    public String location_detail;
    public double latitude;
    public double longitude;
    public String msgid_;

    public SingleLocationMessage() {
        msgType = MSG_TYPE_LOCATION;
    }
}
