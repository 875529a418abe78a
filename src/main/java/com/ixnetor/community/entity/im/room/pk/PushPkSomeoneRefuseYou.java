/*
 * Room packet whose payload is a RefuseInfo in data, with a refuse flag, status and user profile.
 * Here matchid and pkid are ints, not strings.
 */
package com.ixnetor.community.entity.im.room.pk;

import com.ixnetor.community.entity.im.room.RoomPacket;

/**
 * PK 被邀请方是否同意
 */
public class PushPkSomeoneRefuseYou extends RoomPacket {

    public RefuseInfo data;

    public static class RefuseInfo{
        public int oncemore;
        public int matchid;
        public int pkid;
        public int type;
        public String uid;
        public String nickname;
        public int lev;
        public int refuse;
        public int status;
    }

}
