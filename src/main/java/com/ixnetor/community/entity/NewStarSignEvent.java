/*
 * Has no fields, so an instance carries the event by its type alone.
 */
package com.ixnetor.community.entity;

/**
 * 星座更换事件
 */
public class NewStarSignEvent {

    public NewStarSignEvent() {
    }
}
