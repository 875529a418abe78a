/*
 * Room packet announcing that a user was muted, with the time the mute ends.
 */
package com.ixnetor.community.entity.im.room;

public class PushSomeoneBeGag extends RoomPacket {
    public long uid;//被禁言的人id
    public String nickname;//昵称
    public long gagEndTime;//禁言结束户时间
}
