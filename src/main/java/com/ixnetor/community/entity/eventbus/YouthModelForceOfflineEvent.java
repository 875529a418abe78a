/*
 * Carries a single boolean, named type, set once by the constructor.
 */
package com.ixnetor.community.entity.eventbus;

public class YouthModelForceOfflineEvent {
    public boolean type;

    public YouthModelForceOfflineEvent(boolean type) {
        this.type = type;
    }
}
