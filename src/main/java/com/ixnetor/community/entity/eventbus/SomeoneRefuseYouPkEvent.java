/*
 * Wraps the PushPkSomeoneRefuseYou push payload in a public field so it can travel as a single
 * event.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneRefuseYou;

public class SomeoneRefuseYouPkEvent {
    public PushPkSomeoneRefuseYou someoneRefuseYou;

    public SomeoneRefuseYouPkEvent(PushPkSomeoneRefuseYou someoneRefuseYou) {
        this.someoneRefuseYou = someoneRefuseYou;
    }
}
