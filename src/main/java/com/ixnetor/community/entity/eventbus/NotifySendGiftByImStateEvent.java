/*
 * Carries one boolean outcome of sending a gift, set only by the constructor.
 */
package com.ixnetor.community.entity.eventbus;

public class NotifySendGiftByImStateEvent {

//true代表未成功,false代表成功
    public boolean isDeletfriend;

    public NotifySendGiftByImStateEvent(boolean isDeletfriend) {
        this.isDeletfriend = isDeletfriend;
    }

}
