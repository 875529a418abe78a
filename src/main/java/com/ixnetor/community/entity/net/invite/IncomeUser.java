/*
 * A plain record with public fields for one ranking row; diamonds is text, so callers parse it
 * before adding.
 */
package com.ixnetor.community.entity.net.invite;

/**
 * 收益榜上的一个人
 */
public class IncomeUser {
    public int uid;
    public String nickname;
    public String face;
    public int level;
    public int invlevel;
    public String diamonds;
}
