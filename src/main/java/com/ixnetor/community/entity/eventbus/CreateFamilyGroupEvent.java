/*
 * Carries one boolean flag about creating a family group, set by the constructor.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 家族群
 */
public class CreateFamilyGroupEvent {
    public boolean createFamily;

    public CreateFamilyGroupEvent(boolean createFamily) {
        this.createFamily = createFamily;
    }
}
