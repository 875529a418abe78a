/*
 * Reply listing friends as public FriendsInfo objects that are read by field. uid is a String
 * here, and level and lev are two distinct ints.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * The friends of the user.
 */
public class RespFriend extends BaseBean {

    public List<FriendsInfo> friends;

    public static class FriendsInfo {
        public String uid;
        public String nickname;
        public String markname;
        public String face;
        public int sex;
        public int age;
        public int level;
        public int lev;
        public String constellation;
    }
}
