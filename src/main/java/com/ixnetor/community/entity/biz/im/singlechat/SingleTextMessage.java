/*
 * The constructor tags this as MSG_TYPE_TEXT, and isLiving defaults to false.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 文字消息（可带表情）
 */
public class SingleTextMessage extends BaseSingleContentMessage {
    public String msgid_;
    public boolean isLiving;

    public SingleTextMessage() {
        msgType = MSG_TYPE_TEXT;
    }
}
