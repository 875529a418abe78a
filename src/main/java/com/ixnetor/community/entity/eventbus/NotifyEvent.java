package com.ixnetor.community.entity.eventbus;

/**
 * A stored notice message of one kind; type tells which list it belongs to.
 */
public class NotifyEvent {

    public int type;//0 官方消息 1 通知 3 红包通知
    public Object data;

    public NotifyEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
