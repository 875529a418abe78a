/*
 * Room packet whose whole payload sits in the nested data object. InviteInfo holds ids, type,
 * level, status and a user profile, with uid typed as int.
 */
package com.ixnetor.community.entity.im.room.pk;

import com.ixnetor.community.entity.im.room.RoomPacket;

/**
 * PK 有人邀请你 开始PK
 */
public class PushPkSomeoneInviteYou extends RoomPacket {

    public InviteInfo data;

    public static class InviteInfo{
        public int oncemore;
        public String matchid;
        public String pkid;
        public int type;
        public int level;
        public int status;
        public int uid;
        public String nickname;
        public String face;
        public int lev;
    }

}
