/*
 * Wraps one FragmentIntent in a public field so it can be passed around as a single event object.
 */
package com.ixnetor.community.entity.eventbus;

import com.allen.fragmentstack.FragmentIntent;

public class ComefrombackGroudEvent {
    public FragmentIntent data;

    public ComefrombackGroudEvent(FragmentIntent data) {
        this.data = data;
    }
}
