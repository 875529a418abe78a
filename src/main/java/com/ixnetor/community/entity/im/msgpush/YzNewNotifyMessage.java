package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.community.entity.db.Table;

import java.util.Map;

/**
 * The newer form of the back-office notices (cid 2039): instead of pushInfo it carries a notice
 * whose parts are looked up by key in submap.
 *
 * msgid : 1444468237212
 * notice : {"type":26,"title":"","content":"","time":"2019-01-01","submap":{"payDiamond":{"cont":"100","name":"","color":"f68953"}}}
 */
public class YzNewNotifyMessage extends YzNotifyMessage {

    private NoticeEntity notice;

    public NoticeEntity getNotice() {
        return notice;
    }

    /**
     * Stored like the older notices, its row time being the notice's topTime.
     */
    @Override
    public Table.YzNotifyBean toYzNotifyBean() {
        Table.YzNotifyBean yzNotify = new Table.YzNotifyBean();
        yzNotify.msgid = msgid;
        yzNotify.json = JsonUtils.formatToJson(this);
        yzNotify.time = notice.getTopTime();
        yzNotify.cid = cid;
        return yzNotify;
    }

    public static class NoticeEntity {
        private int type;
        private String title;
        private String content;
        /** The date as the server words it. */
        private String time;
        /** When the push arrived, set from the socket message. */
        private long topTime;
        private Map<String, PushInfoItemsEntity> submap;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public long getTopTime() {
            return topTime;
        }

        public void setTopTime(long topTime) {
            this.topTime = topTime;
        }

        public Map<String, PushInfoItemsEntity> getSubmap() {
            return submap;
        }
    }

    /**
     * A part of a notice: its text (cont), its label (name) and its colour (hex, no '#').
     */
    public static class PushInfoItemsEntity {
        private String cont;
        private String name;
        private String color;

        public String getCont() {
            return cont;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }
    }
}
