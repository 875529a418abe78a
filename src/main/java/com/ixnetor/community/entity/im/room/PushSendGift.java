/*
 * Room packet that broadcasts one gift from fromuser to touser. It carries the gift id, count,
 * award, rank position, two resource digests and canvasdata text with level markers.
 */
package com.ixnetor.community.entity.im.room;

/**
 * 礼物分发的消息
 *
 * @see PushGiftChange
 */
public class PushSendGift extends RoomPacket {

    /**
     * Values for sendtype: 0 for a normal send, 1 for a send with a chosen quantity.
     */
    public static int SEND_TYPE_NORMAL_SEND = 0;// 正常发送接受数据
    public static int SEND_TYPE_SELECT_NUM_SEND = 1;// 选择发送接口和数据
    public int sendtype;
    /**
     * Sender and receiver data. Here uid and realuid are strings, unlike the int ids in RoomUser.
     */
    public static class UserEntity {
        public String uid;
        public String realuid;
        public String face;
        public String nickname;
        public int sex;
        public int age;
        public String xingzuo;
        public int lev;
        public int level;
        public long gag;
        public int isnew;
    }

    public UserEntity touser; //接收者
    public UserEntity fromuser;
    public int gid;//礼物id
    public int num;
    public String canvasdata;//结构为： #LV:8#  十个礼物以下，显示#1-6#  十个礼物以上，显示#10+#
    public String giftmd5;
    public String giftmd5v2;
    public int giftnum;
    public int award; //所得木瓜数
    public int ranknum; //排行榜
    public boolean isActivity = false;

}
