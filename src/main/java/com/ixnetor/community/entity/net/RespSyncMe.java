/*
 * Sync response for the current user, with three blocks. config holds compress and level. user
 * holds profile, balance, level and channel fields. data holds extra profile fields and an auth
 * list of key and state pairs. All fields are public and read directly.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespSyncMe extends BaseBean {


    public ConfigEntity config;
    public UserEntity user;

    public UserExtraData data;
    public static class ConfigEntity{
        public int compress;
        public int level;
    }
    public static class UserEntity{
        public int uid;
        public int roomId;
        public String phone;
        public String face;
        public String nickname;
        public int sex;
        public int age;
        public String birth;
        public String constellation;
        public int rich;
        /**
         * diamond, money, bonds, activebonds and gold are Strings, while rich is an int. Any
         * arithmetic on these balances must parse them first.
         */
        public String diamond;
        public int showTime;
        public int showNearby;
        public int lev;
        public String addr;
        public int onlineTime;
        public String money;
        public String bonds;//账户平台币
        public String activebonds;//额外平台币
        public String gold;
        public int level;
        public int isnew;
        /**
         * The channel id and its status are plain ints compared against the values listed in these
         * comments; no constants are defined for them.
         */
        public int invlevel;//渠道id(0Google 1Huawei 2yyv 3xiaomi)
        public int invflag;//渠道状态(1开启 0系统维护)
        /**
         * 用户等级
         */
        public static final int ZHAI_LEVEL_SETTING_HIDE=1;//不显示等级
        public static final int ZHAI_LEVEL_SETTING_SHOW=2;//显示等级


        public int mid;//守护房间id
    }
    public  static class UserExtraData{
        public int uid;
        public String birth;
        public String constellation;
        /**
         * familyId is a String here, while RoomFamilyMemberEntity holds familyid as an int, so
         * matching the two needs a conversion.
         */
        public String familyId;
        public String school;
        public int height;
        public int weight;
        public String salary;
        public String family;
        public String sign;
        public int boss;

        /**
         * Null when the response omits the list; each AuthBean pairs a key string with an int
         * state.
         */
        public List<AuthBean> auth;
        public static class AuthBean{
            public String key;
            public int state;

        }
    }

}
