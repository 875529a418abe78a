/*
 * Room packet reporting that a user started or stopped a live stream, with the stream URL.
 */
package com.ixnetor.community.entity.im.room;

public class PushRecommendStateChange extends RoomPacket {
    public int uid;
    public int live;//1表示开启直播  0表示结束直播
    public String streamUrl;
}
