/*
 * The one-argument constructor delegates to the two-argument one with success set to true.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 通用事件：携带一份数据及成功与否
 */
public class Event<T> {
    public T data;
    public boolean success;

    public Event(T data) {
        this(data, true);
    }

    public Event(T data, boolean success) {
        this.data = data;
        this.success = success;
    }
}
