/*
 * Carries the follow state for a single-host call link-up.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 个播连麦关注
 */
public class SingleCallFollowEvent {

    public int state;//1关注，0未关注

   public static int STATE_FOLLOWED = 1;

   /**
    * Never assigned, so it keeps the int default of 0, which is the unfollowed value.
    */
   public static int STATE_NON_FOLLOW;

    public SingleCallFollowEvent(int state) {
        this.state = state;
    }
}
