/*
 * Styled entry effect. It extends SimpleSpanText, so it carries its own tip text, plus the vehicle
 * to play and the user it belongs to; PushSomeoneEnterRoom holds it as joineffect.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.net.SimpleSpanText;
import com.ixnetor.community.entity.net.YzSpanText;

public class PushZuoJiaEnterRoom extends SimpleSpanText {
    public static class UserEntity {
        public int uid; //用户id
        public String nickname;//昵称
        public String face;//头像
        public int age;//年龄
        public int sex;//性别
        public String xingzuo;//星座
        public int lev;//用户等级
        public int level;//主播等级
        public int isnew;
        public int gag;//0: 没有被禁言 1:被禁言
    }

    public static class VehicleEntity {
        public int mid;
        public String mname;
        public String makewords;
        public String resource;//地址
    }
    /**
     * Click type for a span that opens the user's name card. PushZuojiaEnter uses the same value 1
     * for its own constant.
     */
    public static final int CLICK_TYPE_OPEN_NAME_CARD=1;
    public String motringMd5;
    public YzSpanText tips;
    public int mid;
    public int num;

    public VehicleEntity vehicle;
    public UserEntity user;
}
