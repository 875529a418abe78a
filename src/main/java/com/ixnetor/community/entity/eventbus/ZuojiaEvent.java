package com.ixnetor.community.entity.eventbus;

/**
 * 座驾变化：evenType 2 时 obj 为新的座驾
 */
public class ZuojiaEvent {
    public int evenType;
    public Object obj;
}
