/*
 * Carries the change type and the new name; neither is checked here for range or null.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 好友信息（备注）修改后的通知
 */
public class ChangeFriendEvent {
    public int type;
    public String name;

    public ChangeFriendEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
