/*
 * Carries one success flag, set by the constructor and read as a public field.
 */
package com.ixnetor.community.entity.eventbus;

public class LoginEvent {

    public boolean success;

    public LoginEvent(boolean success) {
        this.success = success;
    }
}
