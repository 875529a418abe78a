/*
 * Carries the event type as an int, and the class enforces no values.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 账户余额变化：600、603
 */
public class UpdateAccountEvent {
    public int eventType;

    public UpdateAccountEvent(int eventType) {
        this.eventType = eventType;
    }
}
