/*
 * Room packet telling the room that a red packet can be grabbed, with its sender, diamond amount,
 * count, key and the id of the send message.
 */
package com.ixnetor.community.entity.im.room;

public class PushHongbaoAvailable extends RoomPacket {

    public int roomid;
    public String face;
    public String key;
    public String msgid;//发包消息的消息id
    public String nickname;
    public int diamond;
    public int num;

}
