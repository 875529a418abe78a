/*
 * Room packet holding two integer time values for extending PK punishment.
 */
package com.ixnetor.community.entity.im.room.pk;

import com.ixnetor.community.entity.im.room.RoomPacket;

/**
 * PK 惩罚时间延长
 */
public class PushPkExtendPunishTime extends RoomPacket {

    public int addtime;
    public int extrapunishtime;

}
