/*
 * Room message about a viewer: adds the sender's identity, user and host levels, and a hidden flag
 * to the fields of BaseRoomMessage.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.im.room.msg.BaseRoomMessage;

public class BaseViewerMessage extends BaseRoomMessage {
    /**
     * A negative sentinel that stays apart from any real positive user id.
     */
    public static final int HIDE_USER = -10000;//私密用户
    public int uid; //用户id
    public String nickname;//昵称
    public String face;//头像
    public int sex;//性别
    public int lev;// 用户等级
    public int level;// 主播等级
    public int invlevel = 0;//是否隐身用户,0为未隐身，1为隐身
    public static final int GUARDIAN_FLAG = 1;
    public long realuid;
}
