/*
 * Carries an int type that the poster sets and this class leaves unchecked.
 */
package com.ixnetor.community.entity.eventbus;

public class FriendApplicationEvent {

    public int type;

    public FriendApplicationEvent(int type) {
        this.type = type;
    }
}
