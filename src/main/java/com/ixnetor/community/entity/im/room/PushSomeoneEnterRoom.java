/*
 * Room packet announcing that a user entered the room. It carries the user as a RoomUser, the new
 * online count, a styled tip, and an entry effect described by PushZuoJiaEnterRoom.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.net.SimpleSpanText;

public class PushSomeoneEnterRoom extends RoomPacket {

    public RoomUser user;
    public int num;// 在线人数
    public SimpleSpanText tips;
    public PushZuoJiaEnterRoom joineffect;//特效


    /**
     * A separate flat user shape; the user field above is a RoomUser, not this type.
     */
    public static class UserEntity {
        public int uid; //用户id
        public String nickname;//昵称
        public String face;//头像
        public int age;//年龄
        public int sex;//性别
        public String xingzuo;//星座
        public int level;//主播等级
        public int gag;//0: 没有被禁言 1:被禁言
        public long enterTime;
    }

    @Override
    public String toString() {
        // joineffect and msg are left out of the log text.
        return "PushSomeoneEnterRoom{" +
                "user=" + user +
                ", tips=" + tips +
                ", num=" + num +
                ", code=" + code +
                '}';
    }
}
