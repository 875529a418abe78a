/*
 * Response bean for a room user's profile: a nested User record plus admin and gag flags about
 * that user.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

public class RespRoomUserInfo extends BaseBean {

    /**
     * Left null when the payload has no user; toString below then prints user=null.
     */
    public User user;
    public boolean admin;
    public boolean gag;//是否已禁言


    /**
     * Prints only the nested user, through User.toString below; admin and gag are not included.
     */
    @Override
    public String toString () {
        return "HouseUserInfo{" +
                ", user=" + user +
                '}';
    }


    public static class User {
        /**
         * invlevel : 0
         * timelevel : 0
         * richlevel : 3
         * fans : 0  粉丝数量
         * vehicle : 座骑地址
         */
        public int uid;
        public String face;
        public String nickname;
        public int richlevel;
        /**
         * rich and charm are strings while richlevel is an int, so any arithmetic on them needs
         * parsing first.
         */
        public String rich;
        public boolean isfollow;   // 主播或普通用户  是否关注了 该用户
        public String charm;
        public boolean isfriend;
        public int follow;      // 该人关注了多少人
        public String vehicle;  // 坐骑地址
        public int fans;        // 粉丝数量


        public int timelevel;   // 上麦等级
        public int invlevel;    // 邀请等级

        /**
         * Prints uid, face, nickname and isfriend only; the levels, counts, charm and vehicle are
         * left out.
         */
        @Override
        public String toString () {
            return "User{" +
                    "uid=" + uid +
                    ", face='" + face + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", isfriend=" + isfriend +
                    '}';
        }
    }


}
