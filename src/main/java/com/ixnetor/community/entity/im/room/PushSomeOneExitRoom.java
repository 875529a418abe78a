/*
 * Room packet announcing that a user has left, with the new member count in num.
 */
package com.ixnetor.community.entity.im.room;

public class PushSomeOneExitRoom extends RoomPacket {
    public int uid; //用户id
    public int realuid;
    public int num;

    @Override
    public String toString() {
        // The log text holds only uid.
        return "PushSomeOneExitRoom{" +
                "uid=" + uid +
                '}';
    }
}
