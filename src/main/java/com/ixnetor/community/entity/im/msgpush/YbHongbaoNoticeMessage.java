/*
 * A red-packet notice message that round-trips through a database row. toYzGfBean serialises the
 * whole object to JSON and copies msgid, msgTime and key into separate row fields, and
 * fromYzGfBean parses that JSON back. The key field also marks special cases:
 * setNewUserClickedHongbaoMsg stamps it with a fixed marker, and isNewUserHongbaoPushMsg tests for
 * the new-user push key.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.db.Table;

public class YbHongbaoNoticeMessage {

    public String msgid;
    public int msgType;
    public String nickname;
    public int uid;
    public int num;
    public long msgTime;
    public String pushid;
    public String title;
    public String content;
    public String roomid;
    public String diamond;
    public String key;
    public String validTime; //有效时间
    public String waitTime; // 页面有效时间

    /**
     * The key value that isNewUserHongbaoPushMsg checks for.
     */
    public static final String NEW_USER_HONGBAO_PUSH_HONGBAO_KEY = "-1000";
    public static final int NEW_USER_HONGBAO_PUSH_COUNT = 3;
    public static final String NEW_USER_CLICKED_HONGBAO = "newUserClickedHongbao";

    public YbHongbaoNoticeMessage() {}


    public static YbHongbaoNoticeMessage fromYzGfBean(Table.YbHongbaoNoticeBean yzGfBean) {
        // Returns null instead of parsing when StringUtils.isNotEmpty rejects the stored JSON.
        // yzGfBean itself must be non-null.
        return StringUtils.isNotEmpty(yzGfBean.json) ?
                JsonUtils.getBean(YbHongbaoNoticeMessage.class, yzGfBean.json) : null;
    }

    public Table.YbHongbaoNoticeBean toYzGfBean() {
        Table.YbHongbaoNoticeBean yzGf = new Table.YbHongbaoNoticeBean();

        yzGf.msgid = msgid;
        // The JSON is taken from the object's current state. Call setNewUserClickedHongbaoMsg
        // first if the marker should appear in both json and hongbaoKey.
        yzGf.json = JsonUtils.formatToJson(this);
        yzGf.time = msgTime;
        yzGf.hongbaoKey = key;
        return yzGf;
    }

    /**
     * Returns this so the marker can be set and the object saved in one chain.
     */
    public YbHongbaoNoticeMessage setNewUserClickedHongbaoMsg() {
        key = NEW_USER_CLICKED_HONGBAO;
        return this;
    }

    public boolean isNewUserHongbaoPushMsg() {
        // The emptiness check runs first, so a null key returns false instead of reaching equals.
        return StringUtils.isNotEmpty(key) && key.equals(NEW_USER_HONGBAO_PUSH_HONGBAO_KEY);
    }



    @Override
    public String toString() {
        // validTime and waitTime are left out of this string.
        return "YbHongbaoNoticeMessage{" +
                "msgid='" + msgid + '\'' +
                ", msgType=" + msgType +
                ", nickname='" + nickname + '\'' +
                ", uid=" + uid +
                ", num=" + num +
                ", msgTime=" + msgTime +
                ", pushid='" + pushid + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", roomid='" + roomid + '\'' +
                ", diamond='" + diamond + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
