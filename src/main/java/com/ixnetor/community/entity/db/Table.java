/*
 * Groups plain record classes for locally cached data. They cover message records with read state,
 * recent-conversation entries, per-contact drafts, friends and their sets, friend applications,
 * cached HTTP JSON keyed by request, and several notice records that store raw JSON next to a
 * message ID and time. Classes nested in an interface are implicitly public and static, so each
 * can be created without any outer instance. Apart from `HttpCacheBean`, all of them use public
 * fields with the default constructor.
 */
package com.ixnetor.community.entity.db;

public interface Table {
    /***
     * 记录信息的缓存表
     *
     */
    class SingleMessageBean {
        /**
         * The values `readState` takes: 0 for unread and 1 for read.
         */
        public static final int READ_STATE_UNREAD = 0;
        public static final int READ_STATE_READED = 1;

        public String fromUid;        //发送人ID  | 接收人ID
        public int msgType;        //发送人的Type| 接收人的Type
        /**
         * Message identifier, kept beside the raw JSON body in `json`.
         */
        public String msgid;
        public long msgTime;
        public int readState;
        public int timeState;

        /**
         * The complete message stored as JSON text; the other fields hold values for querying and
         * sorting.
         */
        public String json;

        @Override
        public String toString() {
            return "SingleMessageBean{" +
                    "fromUid='" + fromUid + '\'' +
                    ", msgType=" + msgType +
                    ", msgid='" + msgid + '\'' +
                    ", msgTime=" + msgTime +
                    ", readState=" + readState +
                    ", timeState=" + timeState +
                    ", json='" + json + '\'' +
                    '}';
        }
    }

    /***
     * 上次聊天消息缓存表
     *
     */
    class RecentBean {
        /**
         * Boxed, so unlike the primitive fields it can be null when unset.
         */
        public Integer chatType; // 聊天还是系统通知
        public String targetId; //聊天的ID String
        public long time;
        //内容
        public String content;
        /**
         * Count of unread messages for this conversation entry.
         */
        public int unreadCount;
        public String json;
        /**
         * Not included in `toString`.
         */
        public String face;

        @Override
        public String toString() {
            return "RecentBean{" +
                    "chatType=" + chatType +
                    ", targetId='" + targetId + '\'' +
                    ", time=" + time +
                    ", content='" + content + '\'' +
                    ", unreadCount=" + unreadCount +
                    ", json='" + json + '\'' +
                    '}';
        }
    }

    /***
     * 联系人相关的表结构
     *
     */
    class FriendConfigBean {
        public String uid;
        /**
         * Unsent text saved for the contact identified by `uid`.
         */
        public String draft;

        @Override
        public String toString() {
            return "FriendConfigBean{" +
                    "uid='" + uid + '\'' +
                    ", draft='" + draft + '\'' +
                    '}';
        }
    }

    //friend
    class FriendBean {
        public String remarkName;//备注名

        public String uid;//ID
        public String face;
        public String nickname;
        public int age;
        public int sex;
        public String constellation;
        public int level;
        //所属分类
        public String setId;

        public int lev;

        @Override
        public String toString() {
            // Labels the output as FriendDbBean, leaves out `sex`, `setId` and `lev`, and puts
            // `level` in quotes even though it is an int.
            return "FriendDbBean{" +
                    "remarkName='" + remarkName + '\'' +
                    ", uid='" + uid + '\'' +
                    ", face='" + face + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", age=" + age +
                    ", constellation='" + constellation + '\'' +
                    ", level='" + level + '\'' +
                    '}';
        }
    }

    /***
     * 好友申请消息
     *
     */
    class FriendApplicationBean {
        /**
         * Set identifier, matching `SetBean.setId`.
         */
        public String setId;
        public String uid;
        public String face;
        public int lev;
        public String nickname;
        /**
         * Flag stored with the application; nothing here sets or reads it.
         */
        public boolean isDeadline;
        public int age;
        public int sex;
        public String constellation;
        public String reason;
        public int applyWay;
        public int readState;
        public int accessState;
        public long time;
        public int type;
    }

    class SetBean {
        public String setId;
        public String setName;

        @Override
        public String toString() {
            return "SetBean{" +
                    "setId='" + setId + '\'' +
                    ", setName='" + setName + '\'' +
                    '}';
        }
    }


    /**
     * The only record here with private fields, accessors and a full constructor.
     */
    class HttpCacheBean {
        /**
         * 用于缓存http请求返回的json数据
         * httpKey: 缓存的键
         * time: 缓存的时间
         * jsonData: 缓存的json数据
         */
        private String httpKey;
        /**
         * Boxed `Long`, so `getTime` can return null, and assigning it to a primitive long would
         * throw in that case.
         */
        private Long time;
        private String jsonData;

        public HttpCacheBean(String httpKey, Long time, String jsonData) {
            this.httpKey = httpKey;
            this.time = time;
            this.jsonData = jsonData;
        }

        public String getHttpKey() {
            return httpKey;
        }

        public void setHttpKey(String httpKey) {
            this.httpKey = httpKey;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }

        @Override
        public String toString() {
            return "HttpCacheBean{" +
                    "httpKey='" + httpKey + '\'' +
                    ", time=" + time +
                    ", jsonData='" + jsonData + '\'' +
                    '}';
        }
    }

    class YzGfBean {
        /**
         * Message identifier, stored with the raw JSON and a time.
         */
        public String msgid;
        public int msgType;
        public String json;
        public long time;
    }


    class YzNotifyBean {
        public String msgid;
        /**
         * Stored as an int next to the message ID and its JSON.
         */
        public int cid;
        public String json;
        public long time;
    }

    /***
     * 红包通知
     *
     */
    class YbHongbaoNoticeBean {

        public String msgid;
        /**
         * Key stored alongside the notice's message ID and raw JSON.
         */
        public String hongbaoKey;
        public String json;
        public long time;

        @Override
        public String toString() {
            return "YbHongbaoNoticeBean{" +
                    "msgid='" + msgid + '\'' +
                    ", hongbaoKey='" + hongbaoKey + '\'' +
                    ", json='" + json + '\'' +
                    ", time=" + time +
                    '}';
        }
    }

}
