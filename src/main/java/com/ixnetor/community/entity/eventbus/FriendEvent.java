package com.ixnetor.community.entity.eventbus;

/**
 * 好友列表变化：0 添加，1 修改，2 删除
 */
public class FriendEvent {
    public int type;

    public FriendEvent(int type) {
        this.type = type;
    }
}
