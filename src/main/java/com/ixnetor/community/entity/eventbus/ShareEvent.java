/*
 * Carries one int eventType chosen by the poster; no values are defined here.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 分享事件
 */
public class ShareEvent {
    public int eventType;

    public ShareEvent(int eventType) {
        this.eventType = eventType;
    }
}
