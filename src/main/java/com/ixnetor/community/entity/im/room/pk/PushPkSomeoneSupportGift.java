/*
 * Room packet for a gift in a PK. It carries the point increment, room id, a firstblood flag, a
 * contributor entry in userinfo, and each uid's current points in pkpointlist.
 */
package com.ixnetor.community.entity.im.room.pk;

import com.ixnetor.community.entity.im.room.RoomPacket;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;

import java.util.List;

/**
 * PK 有人为某方送礼
 */
public class PushPkSomeoneSupportGift extends RoomPacket {

    public int matchid;
    public int incrvalue;
    public int roomid;
    public int firstblood;
    public RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser userinfo;

    public List<RankInfo> pkpointlist;

    public static class RankInfo{
        public String uid;
        public int point;
    }
}
