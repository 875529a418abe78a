/*
 * Carries only an int type, and the class defines no allowed values.
 */
package com.ixnetor.community.entity.eventbus;

public class FinishFragmentEvent {

    public int type;

    public FinishFragmentEvent(int type) {
        this.type = type;
    }
}
