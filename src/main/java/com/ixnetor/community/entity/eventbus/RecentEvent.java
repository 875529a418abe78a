/*
 * Describes a change to recent contacts. type holds one of the four constants, while recentType
 * and targetId name the entry concerned.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 最近联系人 增删改
 */
public class RecentEvent {

    public static final int RECENT_ADDED = 0;

    public static final int RECENT_UPDAED = 1;

    public static final int RECENT_DELETED = 2;

    /**
     * 好友注销或者登录
     */
    public static final int FRIEND_REFRESH = 3;
    public int type;
   public int recentType;

    /**
     * 当entity为空的时候,这是当前针对这个id
     */
    public String targetId;

    public RecentEvent(int type, int recentType, String targetId) {
        super();
        this.type = type;
        this.recentType = recentType;
        this.targetId = targetId;
    }

    /**
     * Leaves recentType at 0 and targetId null.
     */
    public RecentEvent(int type) {
        super();
        this.type = type;
    }
}
