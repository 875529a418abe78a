/*
 * Reply holding one other user's record, read by public field, with a helper that turns the int
 * isfriend into a boolean.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 同步他人资料
 */
public class RespSyncOthers extends BaseBean {
    public OtherUser user;


    public static class OtherUser {
        public int uid;
        public String nickname;
        public String face;
        public int sex;
        public int age;
        public String constellation;
        public int lev;
        public int level;
        public String setId;
        public int isfriend;


        /**
         * Only 1 counts as a friend; 0, 2 or any other value returns false.
         */
        public boolean isFriend() {
            return isfriend == 1;
        }
    }
}
