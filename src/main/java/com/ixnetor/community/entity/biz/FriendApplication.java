/*
 * Models one friend request or notification: the requesting Friend, plus how and why it was made,
 * when, and its read and handling states. Instances come from the Builder, which fills defaults
 * and rejects a missing friend, or from fromDbBean, which rebuilds one from a stored
 * Table.FriendApplicationBean. toDbBean goes the other way and flattens the friend's profile
 * fields into that same row type. The int fields take values from the constant groups at the top
 * of the class.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.community.entity.db.Table;

/**
 * 申请 && 通知
 */

public class FriendApplication {
    /**
     * Values for accessState. The pairs below serve readState and type, and all three groups use 0
     * and 1, so a bare number does not say which group it belongs to.
     */
    public static final int ACCESS_TATE_NOT_ACCEPT = 0;//未处理状态
    public static final int ACCESS_TATE_ACCEPTED = 1;//已接受状态
    public static final int READ_STATE_UNREAD = 0;//未读状态
    public static final int READ_STATE_READ = 1;//已读状态
    public static final int TYPE_NOTIFICATION = 0;//通知
    public static final int TYPE_APPLICATION = 1;//申请
    /**
     * 此申请/通知 是那种方式进行加好友申请的
     * 1.好友搜索
     * 2.通讯录手机联系人
     * 3.通讯录可能认识的人
     */
    public static final int APPLY_WAY_FRIEND_SEARCH = 1;
    public static final int APPLY_WAY_PHONE_CONTACT = 2;
    public static final int APPLY_WAY_POSSIBLE_KNOWN_PERSON = 3;
    public Friend friend;//朋友本身
    public int applyWay;//申请的方式
    public String reason;//申请原因
    public boolean isDeadline;//此 申请/通知 是否过期
    public int readState;//未读状态
    public int accessState;//未处理 已处理 接受 扔掉 状态 ,
    public int type;//通知 0 申请 1
    public long time;
    public int id;

    /**
     * Leaves friend null, so toDbBean throws until a friend is assigned; fromDbBean uses this
     * constructor and then sets friend itself.
     */
    public FriendApplication() {
    }

    /**
     * Copies each builder field as is; the only check is for a null friend, which throws
     * IllegalArgumentException before any field is set.
     */
    private FriendApplication(Builder builder) {
        if (builder.friend == null)
            throw new IllegalArgumentException("friend param cannot be null");
        friend = builder.friend;
        applyWay = builder.applyWay;
        readState = builder.readState;
        accessState = builder.accessState;
        time = builder.time;
        type = builder.type;
        reason = builder.reason;
        isDeadline = builder.isDeadline;
        id = builder.id;
    }

    /**
     * Copies eight profile fields of friend and seven fields of the application into a new bean;
     * friend must be non-null, or reading friend.uid throws NullPointerException.
     */
    public Table.FriendApplicationBean toDbBean() {
        Table.FriendApplicationBean bean = new Table.FriendApplicationBean();

        bean.uid = friend.uid;
        bean.face = friend.face;
        bean.nickname = friend.nickname;
        bean.sex = friend.sex;
        bean.age = friend.age;
        bean.setId = friend.setId;
        bean.lev = friend.lev;
        bean.constellation = friend.constellation;

        bean.isDeadline = isDeadline;
        bean.accessState = accessState;
        bean.readState = readState;
        bean.type = type;
        bean.applyWay = applyWay;
        bean.reason = reason;
        bean.time = time;

        return bean;
    }


    /**
     * Builds a fresh Friend holding only the eight profile fields the bean carries, so every other
     * Friend field keeps whatever new Friend() gives it; applicationBean must be non-null.
     */
    public static FriendApplication fromDbBean(Table.FriendApplicationBean applicationBean) {
        FriendApplication retVal = new FriendApplication();

        Friend friend = new Friend();
        retVal.friend = friend;
        friend.uid = applicationBean.uid;
        friend.face = applicationBean.face;
        friend.nickname = applicationBean.nickname;
        friend.sex = applicationBean.sex;
        friend.age = applicationBean.age;
        friend.setId = applicationBean.setId;
        friend.lev = applicationBean.lev;
        friend.constellation = applicationBean.constellation;

        retVal.isDeadline = applicationBean.isDeadline;
        retVal.accessState = applicationBean.accessState;
        retVal.readState = applicationBean.readState;
        retVal.type = applicationBean.type;
        retVal.applyWay = applicationBean.applyWay;
        retVal.reason = applicationBean.reason;
        retVal.time = applicationBean.time;

        return retVal;
    }

    /**
     * Defaults describe a new outgoing request: found by friend search, unread, not yet accepted,
     * of type application, not expired, id 0. Each setter returns this so calls chain, e.g. new
     * Builder().setFriend(f).setReason(r).build().
     */
    public static class Builder {

        public Friend friend;
        public int applyWay = APPLY_WAY_FRIEND_SEARCH;//申请的方式
        public String reason;//申请原因
        public int readState = READ_STATE_UNREAD;//未读状态
        public int accessState = ACCESS_TATE_NOT_ACCEPT;//未处理 已处理 接受 扔掉 状态 ,
        /**
         * Taken when the Builder is created, not when build() runs, so a builder kept for a while
         * stamps that earlier time unless setTime is called.
         */
        public long time = System.currentTimeMillis();
        public int type = TYPE_APPLICATION;//通知 0 申请 1
        public boolean isDeadline = false;
        public int id;

        public Builder setApplyWay(int applyWay) {
            this.applyWay = applyWay;
            return this;
        }

        public Builder setReadState(int readState) {
            this.readState = readState;
            return this;
        }

        public Builder setAccessState(int accessState) {
            this.accessState = accessState;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setFriend(Friend friend) {
            this.friend = friend;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder setIsDeadline(boolean isDeadline) {
            this.isDeadline = isDeadline;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }
        /**
         * Throws IllegalArgumentException if setFriend was never called or was given null; each
         * call makes a new instance from the builder's current values.
         */
        public FriendApplication build() {
            return new FriendApplication(this);
        }
    }
}
