package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * Reply to uploading the phone contacts: which of the numbers belong to users, and whether each is
 * already a friend (isfriend 1).
 */
public class RespSyncContact extends BaseBean {

    public List<ContactUser> data;

    public static class ContactUser {
        public String phone;
        public String uid;
        public String nickname;
        public String face;
        public int sex;
        public int age;
        public String constellation;
        public int isfriend;
    }
}
