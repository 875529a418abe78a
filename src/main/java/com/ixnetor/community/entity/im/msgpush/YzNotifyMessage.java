/*
 * A notification message identified by a cid code, with a PushInfoEntity holding its text and
 * labelled items. The int constants name type codes. toYzNotifyBean stores the full object as
 * JSON, together with msgid, cid and topTime as the row time. fromYzNotifyBean parses that JSON
 * into the requested class and then overwrites cid with the row's value.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

/**
 * 主播后台的各种tip消息
 *
 */
public class YzNotifyMessage {

    /**
     * These codes are plain ints with no clash check, so a newly added code must not reuse an
     * existing value.
     */
    public static final int YZ_MSG_CHARM_RANK = 8;
    public static final int YZ_MSG_GUARD_CHANGE = 6;
    public static final int YZ_MSG_GET_CASH = 11;
    public static final int YZ_MSG_LIVE_END = 7;
    public static final int YZ_MSG_LEVEL_UP = 14;
    public static final int YZ_MSG_NORMAL = 10;

    public static final int YZ_MSG_RECHARGE_FAIL = 4;
    public static final int YZ_MSG_RECHARGE_SUC = 5;
    public static final int YZ_MSG_RICH_LEVEL_UP = 9;
    public static final int YZ_MSG_RICH_RANK = 12;
    public static final int YZ_MSG_ZUOJIA_OVERDUE = 50;
    public static final int YZ_MSG_FRIEND_APPLY_REFUND_DIAMOND = 15;
    public static final int SOUND_OR_SINGLE_LIVE_END = 16;
    public static final int SOUND_OR_SINGLE_LIVE_INVITATION = 17;
    public static final int SINGLE_LIVE_PRICE_UNLOCK = 18;

    public static final int APPLY_JOIN_FAMILY = 19;
    public static final int ANCHOR_APPLY_BASE_PAY = 20;
    public static final int ANCHOR_DATA_REVIEW = 21;
    public static final int APPLY_QUIT_FAMILY = 22;
    public static final int APPLY_QUIT_FAMILY_SUBMIT_SUCCESS = 24;
    public static final int ANCHOR_BY = 25;
    public static final int ANCHOR_TRANSFER = 26;
    public static final int ANCHOR_TRANSFER_QUIT = 27;


    /*邀请收益管理中cid的定义
     */
    public static final int INVITE_REGISTER_YABO = 61;
    public static final int DIRECT_INVITE_INCOME = 62;
    public static final int INVITE_ANCHOR_INCOME = 63;
    public static final int INVITE_BINDING_REMOVE = 64;
    public static final int INVITE_PUPIL_INCOME = 65;

    /**
     * msgid : 1444468237212
     * cid : 7
     * pushInfo : {"type":5,"title":"","content":"本次直播间送出主播A没有给力","time":2147483648,"items":[{"cont":"主播A","name":"送礼主播","color":"#f68953"},{"cont":"67.8k","name":"有效消息","color":"#faa158"},{"cont":"60","name":"点赞人数","color":"#c48ef2"},{"cont":"2人","name":"收到礼物","color":"#55cee2"}]}
     */

    public String msgid;
    /**
     * On load this is set from the row's cid column, which overrides any cid in the stored JSON.
     */
    public int cid;
    /**
     * type : 5
     * title :
     * content : 本次直播间送出主播A没有给力
     * time : 2147483648
     * items : [{"cont":"主播A","name":"送礼主播","color":"#f68953"},{"cont":"67.8k","name":"有效消息","color":"#faa158"},{"cont":"60","name":"点赞人数","color":"#c48ef2"},{"cont":"2人","name":"收到礼物","color":"#55cee2"}]
     */

    public PushInfoEntity pushInfo;

    /**
     * 将json以原始形式保存到数据库
     * @return
     */
    public Table.YzNotifyBean toYzNotifyBean(){
        Table.YzNotifyBean yzNotify = new Table.YzNotifyBean();
        yzNotify.msgid = msgid;
        yzNotify.json = JsonUtils.formatToJson(this);
        // pushInfo must be non-null. The row time comes from the numeric topTime, not from the
        // text field time.
        yzNotify.time = pushInfo.topTime;
        yzNotify.cid = cid;
        return yzNotify;
    }
    public static YzNotifyMessage fromYzNotifyBean(Table.YzNotifyBean yzNotifyBean , Class<? extends YzNotifyMessage> clazz){
        // clazz lets a subclass with extra fields be rebuilt from the same stored JSON.
        YzNotifyMessage beanObj =JsonUtils.getBean(clazz,yzNotifyBean.json);
        // The JSON must parse to an object, because cid is written straight into the result.
        beanObj.cid = yzNotifyBean.cid;
        return  beanObj;
    }

    public static class PushInfoEntity {
        public int type;
        public String title;
        public String content;
        /**
         * time is kept as text, while topTime is the number copied into the database row.
         */
        public String time;
        public long topTime;
        public String clicktype;
        public String clickdata;

        public List<ItemsEntity> items;

        public static class ItemsEntity {
            /**
             * 字段 cont and name and color
             * cont : 主播A
             * name : 送礼主播
             * color : #f68953
             */

            public String cont;
            public String name;
            public String color;
            public String icon;
            public int level;
        }
    }
}
