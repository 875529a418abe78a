/*
 * Flat room packet with match and PK ids, a timeout, a profile (nickname, lev, face) and a channel
 * id, plus a toString that prints every field.
 */
package com.ixnetor.community.entity.im.room.pk;

import com.ixnetor.community.entity.im.room.RoomPacket;

/**
 * PK 被邀请方是否同意
 */
public class PushPkSomeoneAcceptYou extends RoomPacket {

    public int oncemore;
    public String matchid;
    public String pkid;
    public int timeout;
    public String nickname;
    public int lev;
    public String face;
    public String channelid;

    /**
     * Lists all eight fields. Quoted values are strings and unquoted ones are ints, and a null
     * string prints as null inside its quotes.
     */
    @Override
    public String toString() {
        return "PushPkSomeoneAcceptYou{" +
                "oncemore=" + oncemore +
                ", matchid='" + matchid + '\'' +
                ", pkid='" + pkid + '\'' +
                ", timeout=" + timeout +
                ", nickname='" + nickname + '\'' +
                ", lev=" + lev +
                ", face='" + face + '\'' +
                ", channelid='" + channelid + '\'' +
                '}';
    }
}
