/*
 * One row of the recent-conversation list: its kind, target, time, unread count, json payload,
 * title, preview text, draft and the peer's profile fields. The Builder fills the six message
 * fields when an entry is created, and toRecentBean maps a subset into Table.RecentBean for
 * storage.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.community.entity.db.Table;

public class RecentChat {
    /**
     * Possible chatType values. The numbers are sparse, and SYSTEM_YZ_NOTIFY (20) is lower than
     * SYSTEM_YZ_CUSTOMER_SERVICE (21) even though it is declared after it.
     */
    public static final int SINGLE_CHAT = 0;
    public static final int FRIEND_APPLICATION = 10;
    public static final int SYSTEM_YZ_GF = 14;
    public static final int YA_BO_CHAT_WITH = 15;
    public static final int YA_BO_HONGBAO_NOTICE = 16;
    public static final int GIFT = 18;
    public static final int SYSTEM_YZ_CUSTOMER_SERVICE = 21;
    public static final int SYSTEM_YZ_NOTIFY = 20;

    public static final int SYSTEM_RECOMMEND_ANCHOR = 106;


    public int chatType;//单聊 申请 通知
    public long time;
    public String targetId;
    public int unreadCount;
    public String json;
    public String title;
    public String content;
    public String draft;
    public String face;
    public int sex;
    public String constellation;
    public int level;
    public int lev;
    public int age;

    /**
     * Copies only chatType, time, targetId, unreadCount, json and content; title, draft and the
     * profile fields such as face, sex and age are left out.
     */
    public Table.RecentBean toRecentBean() {
        Table.RecentBean recentBean = new Table.RecentBean();
        recentBean.chatType = chatType;
        recentBean.time = time;
        recentBean.targetId = targetId;
        recentBean.unreadCount = unreadCount;
        recentBean.json = json;
        recentBean.content = content;

        return recentBean;
    }


    /**
     * Sets the six message fields only. unreadCount, draft and the profile fields keep Java
     * defaults, 0 or null, on the built RecentChat, and time stays 0 unless time() is called.
     */
    public static class Builder {

        private int chatType;//单聊 申请 通知
        private long time;
        private String targetId;

        private String json;
        private String title;
        private String content;

        public Builder chatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        public Builder time(long time) {
            this.time = time;
            return this;
        }

        public Builder targetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder json(String json) {
            this.json = json;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Each call returns a new RecentChat, so one builder can produce several entries.
         */
        public RecentChat build() {
            RecentChat recentChat = new RecentChat();
            recentChat.chatType = chatType;
            recentChat.targetId = targetId;
            recentChat.time = time;
            recentChat.title = title;
            recentChat.content = content;
            recentChat.json = json;

            return recentChat;
        }
    }

    @Override
    public String toString() {
        return "RecentChat{" +
                "age=" + age +
                ", chatType=" + chatType +
                ", time=" + time +
                ", targetId='" + targetId + '\'' +
                ", unreadCount=" + unreadCount +
                ", json='" + json + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", draft='" + draft + '\'' +
                ", face='" + face + '\'' +
                ", sex=" + sex +
                ", constellation='" + constellation + '\'' +
                ", level=" + level +
                ", lev=" + lev +

                '}';
    }
}
