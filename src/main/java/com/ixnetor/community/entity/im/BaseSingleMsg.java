package com.ixnetor.community.entity.im;

/**
 * Body of a one-to-one message pushed by the IM server: its id and the sender.
 */
public class BaseSingleMsg {

    public String msgid;
    public UserinfoEntity userinfo;

    public static class UserinfoEntity {
        public String uid;
        public String nickname;
        public String face;
        public int sex;
        public int age;
        public int level;
        public int lev;
        public String constellation;
        public String setId;
    }
}
