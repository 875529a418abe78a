/*
 * Carries one int type code, set by the constructor; no constants for it are defined here.
 */
package com.ixnetor.community.entity.eventbus;

public class SendBagPropEvent {
    public int type;

    public SendBagPropEvent(int type) {
        this.type = type;
    }
}
