/*
 * Wraps one message for posting. The reference is stored as given, so subscribers share the same
 * object.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

/**
 * 收到或存入一条单聊消息
 */
public class SingleMsgEvent {
    public BaseSingleMessage message;

    public SingleMsgEvent(BaseSingleMessage message) {
        this.message = message;
    }
}
