/*
 * Room packet whose only payload is the countdown value for the PK start.
 */
package com.ixnetor.community.entity.im.room.pk;

import com.ixnetor.community.entity.im.room.RoomPacket;

/**
 * PK正式开始
 */
public class PushPkStart extends RoomPacket {
    public int countdown;
}
