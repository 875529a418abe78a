/*
 * Plain record for one listed user: an int uid, face and nickname strings, and two level ints, lev
 * and level, each with its own accessors. Unlike most types here, it does not extend BaseBean.
 */
package com.ixnetor.community.entity.net;

/**
 * 粉丝/关注列表中的一人
 */
public class UserEntity {
    private int uid;
    private String face;
    private String nickname;
    private int lev;
    private int level;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLev() {
        return lev;
    }

    public void setLev(int lev) {
        this.lev = lev;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
