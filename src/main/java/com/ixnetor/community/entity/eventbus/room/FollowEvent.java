/*
 * Carries a follow state together with the uid it applies to.
 */
package com.ixnetor.community.entity.eventbus.room;

/**
 * 关注
 */

public class FollowEvent {

    public int state;//1关注，0未关注
    public int uid;//关注的uid

    public static int STATE_FOLLOWED = 1;

    /**
     * Never assigned, so it holds 0, the unfollowed value.
     */
    public static int STATE_NON_FOLLOW;

    public FollowEvent(int state, int uid) {
        this.uid = uid;
        this.state = state;
    }

}
