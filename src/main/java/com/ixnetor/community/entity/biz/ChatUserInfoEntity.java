/*
 * Plain holder of a chat peer's profile and relationship flags, with a helper that picks the name
 * to show.
 */
package com.ixnetor.community.entity.biz;

import android.text.TextUtils;

public class ChatUserInfoEntity {
    public String uid;
    public String nickname;
    public String remarkName;
    public String face;
    public int sex;
    public boolean inBlackList;
    public boolean isFriend;
    public int level;
    public int age;
    public String constellation;
    public long mid;

    public ChatUserInfoEntity() {
    }

    public ChatUserInfoEntity(String uid, String nickname, int sex, boolean isFriend, boolean inBlackList) {
        super();
        this.uid = uid;
        this.nickname = nickname;
        this.sex = sex;
        this.isFriend = isFriend;
        this.inBlackList = inBlackList;
    }

    public String getDisplayName() {
        // Prefers the remark name when it is non-empty, else the nickname, which may itself be
        // null. For example, remark "" and nickname "abc" gives "abc".
        String name = nickname;
        if (!TextUtils.isEmpty(remarkName)) {
            name = remarkName;
        }
        return name;
    }
}
