/*
 * Carries an int type; this class does not check which values are valid.
 */
package com.ixnetor.community.entity.eventbus;

public class MessageReadEvent {
    public int type;

    public MessageReadEvent(int type) {
        this.type = type;
    }
}
