package com.ixnetor.community.entity.net;

/**
 * One search hit: the user whose nickname, phone or id matched the keyword.
 */
public class SearchBean {

    public UserBean user;

    public static class UserBean {
        public String uid;
        public String nickname;
        public String phone;
    }
}
