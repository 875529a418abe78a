/*
 * Room packet that pushes the current like count for the room.
 */
package com.ixnetor.community.entity.im.room;

public class PushLike extends RoomPacket {
    public int num;//点赞人数
}
