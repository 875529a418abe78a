/*
 * A read-only record of one invited user, with getters only; isFlag decides whether inviteName
 * applies to the row.
 */
package com.ixnetor.community.entity.net.invite;

/**
 * 我邀请的人：flag 为 true 时是被 inviteName 邀请的
 */
public class InviteDetialBean {
    private int uid;
    private String nickname;
    private String face;
    private int level;
    private boolean flag;
    private String inviteName;
    /**
     * invtime is kept as a string, so any date handling is left to the caller.
     */
    private String invtime;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFace() {
        return face;
    }

    public int getLevel() {
        return level;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getInviteName() {
        return inviteName;
    }

    public String getInvtime() {
        return invtime;
    }
}
