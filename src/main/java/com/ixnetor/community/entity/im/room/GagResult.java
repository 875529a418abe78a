/*
 * Room packet that reports the uid involved in a mute result.
 */
package com.ixnetor.community.entity.im.room;

public class GagResult extends RoomPacket {
    public int uid;
}
