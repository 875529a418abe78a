/*
 * Base room packet. It holds the server result code and message, plus the id of the room the
 * packet came from, which the client sets.
 */
package com.ixnetor.community.entity.im.room;

public class RoomPacket {
    public int code;
    public String msg;

    //业务参数
    public int fromRoomId; //来自哪个房间

    /**
     * Returns this so tagging can be chained: p.setFromRoomId(1001) returns p with fromRoomId
     * 1001.
     */
    public RoomPacket setFromRoomId(int fromRoomId) {
        this.fromRoomId = fromRoomId;
        return this;
    }
}
