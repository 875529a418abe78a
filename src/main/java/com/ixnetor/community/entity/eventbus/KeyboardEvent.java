/*
 * Reports whether the soft keyboard is showing, as a single boolean.
 */
package com.ixnetor.community.entity.eventbus;

public class KeyboardEvent {
    public boolean keyboardShowing;

    public KeyboardEvent(boolean keyboardShowing) {
        this.keyboardShowing = keyboardShowing;
    }
}
