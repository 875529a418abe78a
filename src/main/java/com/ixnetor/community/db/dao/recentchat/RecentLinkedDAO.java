/*
 * Builds the recent-conversation list by joining recent_table with friend profile, friend config
 * and friend application tables, turning each row into a RecentChat through fromCursor. fromCursor
 * chooses title, avatar and profile fields by the row's chat type, and returns null for types it
 * does not handle or for single chats without a target uid. queryAll merges two queries and sorts
 * newest first; the other methods fetch one conversation by uid or chat type, or list recent uids
 * that have no friend record.
 */
package com.ixnetor.community.db.dao.recentchat;

import android.database.Cursor;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.dao.BaseDAO;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.im.msgpush.AddFriendOrAcceptRequestBean;
import com.ixnetor.community.entity.im.msgpush.PushGiftNewsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 最近会话链表查询工具类,获取带各种状态的会话对象
 */

public class RecentLinkedDAO extends BaseDAO{

    public RecentLinkedDAO() {
        super();
    }

    /**
     * 获取最近会话列表
     */
    public List<RecentChat> queryAll() {
        List<RecentChat> recentChats = new ArrayList<>();
        RecentChat pre;
        // friend_info and its friend_config_table draft are attached only to rows of chat type 0;
        // the WHERE keeps every non-zero type plus those type-0 rows that found a friend, so a
        // type-0 row whose friend record is gone is left out.
        Cursor cursorF = rawQuery("SELECT r.*, f.friend_face, f.friend_remark_name, f.friend_nickname, " +
                "f.friend_sex, f.friend_uid, f.friend_age, f.friend_level, f.friend_lev, " +
                "f.friend_constellation, fc.friend_config_draft " +
                "FROM recent_table r LEFT JOIN friend_info f " +
                "ON r.recent_uid=f.friend_uid " +
                "AND r.recent_chatType=0 " +
                "LEFT JOIN friend_config_table fc " +
                " ON f.friend_uid=fc.uid WHERE r.recent_chatType!=0 OR f.friend_uid IS NOT NULL", null);
        while (cursorF.moveToNext()) {
             pre = fromCursor(cursorF);
            if (pre != null) {
                recentChats.add(pre);
            }
        }
        close(cursorF);
        // This inner join only returns rows of chat type 10 that have a friend_application row
        // with the same uid.
        Cursor cursor2 = rawQuery("SELECT r.*, f.face, f.nickname, f.sex, " +
                        "f.age, f.lev, f.constellation " +
                        "FROM recent_table r JOIN friend_application f " +
                        "ON " + "r.recent_uid=f.uid AND " +
                        "r.recent_chatType=" + 10
                , null);
        while (cursor2.moveToNext()) {
             pre = fromCursor(cursor2);
            if (pre != null) {
                recentChats.add(pre);
            }
        }
        close(cursor2);
        // Sorts by time descending, so times 200 and 100 come out as 200 then 100; Long.compareTo
        // avoids the overflow a subtraction could cause.
        Collections.sort(recentChats, new Comparator<RecentChat>() {
            @Override
            public int compare(RecentChat chat1, RecentChat chat2) {
                return Long.valueOf(chat2.time).compareTo(Long.valueOf(chat1.time));
            }
        });
        return recentChats;
    }

    public List<String> queryDeleteFriendUid(){
        List<String> delList = new ArrayList<>();
        // Lists every recent_uid with no friend_info row of that uid, with no chat-type filter, so
        // non-friend conversations of any type are included.
        Cursor  cursor = rawQuery("SELECT recent_uid " +
                "FROM recent_table r" +
                "  WHERE  " +
                "NOT EXISTS (SELECT 'X' " +
                " FROM friend_info " +
                "WHERE friend_uid=recent_uid)",null);
        while (cursor.moveToNext()){
            String uid =cursor.getString(cursor.getColumnIndex("recent_uid"));
            // A null uid column is skipped rather than added to the list.
            if (uid != null){
                delList.add(uid);
            }
        }
        close(cursor);
        return delList;
    }

    /**
     * 根据uid 查询单个
     */
    public RecentChat queryByTargetId(String recentUid) {
        // A null uid returns null without querying, since it cannot be bound as an argument.
        if (recentUid == null) {
            return null;
        }
        // Same joins as queryAll but without its WHERE filter, so a type-0 row without a friend
        // record still comes back, with the friend columns null.
        String sql = "SELECT r.*, f.friend_face, f.friend_remark_name, f.friend_nickname," +
                " f.friend_sex, f.friend_uid, f.friend_age, f.friend_level, f.friend_lev," +
                " f.friend_constellation, fc.friend_config_draft" +
                " FROM recent_table r" +
                " LEFT JOIN friend_info f ON r.recent_uid=f.friend_uid AND r.recent_chatType=0" +
                " LEFT JOIN friend_config_table fc  ON f.friend_uid=fc.uid" +
                " WHERE recent_uid=?";
        Cursor cursor = null;
        try {
            cursor = rawQuery(sql, new String[]{recentUid});
            // Only the first matching row is converted; returning here still runs the finally
            // block, which closes the cursor.
            if (cursor.moveToFirst()) {
                return fromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e+"RecentLinkedDAO");
        }finally {
            close(cursor);
        }
        return null;
    }
    /**
     * 根据chatType 查询单个
     */
    public RecentChat queryByChatType(int chatType) {
        // No joins are made, so fromCursor only sees recent_table columns; the int is concatenated
        // straight into the SQL.
        String sql = "SELECT * FROM recent_table WHERE recent_chatType=" + chatType;
        Cursor cursor = null;
        try {
            cursor = rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                return fromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e+" RecentLinkedDAO");
        }finally {
            close(cursor);
        }
        return null;
    }

    /**
     * Fills the common recent_ fields first, then the per-type fields; a null result means skip in
     * queryAll and not found in the single-row queries.
     */
    private RecentChat fromCursor(Cursor cursor) {
        RecentChat pre = new RecentChat();
        pre.chatType = getInt(cursor, "recent_chatType");
        pre.targetId = getString(cursor, "recent_uid");
        pre.unreadCount = getInt(cursor, "recent_unread_count");
        pre.time = getLong(cursor, "recent_time");
        pre.json = getString(cursor, "recent_json");
        pre.content = getString(cursor, "recent_content");
        // The stored json text is the default avatar; some cases below replace it.
        pre.face = getString(cursor, "recent_json");
        switch (pre.chatType) {
            case RecentChat.SYSTEM_RECOMMEND_ANCHOR:
                pre.title = ResourceUtils.getString(R.string.anchor_reconmmend);
                break;
            case RecentChat.SYSTEM_YZ_NOTIFY:
                pre.title = ResourceUtils.getString(R.string.ixnetor_gf_notify);
                break;
            case RecentChat.YA_BO_CHAT_WITH:
                pre.title = ResourceUtils.getString(R.string.yabo_chat_with);
                break;
            case RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE:
                pre.title = ResourceUtils.getString(R.string.ixnetor_gf_my_custom_service);
                break;
           case RecentChat.YA_BO_HONGBAO_NOTICE:
                pre.title = ResourceUtils.getString(R.string.yabo_hongbao);
                break;
            case RecentChat.FRIEND_APPLICATION:
                pre.json = getString(cursor,"recent_json");
                // Profile fields are copied only when the stored text is valid JSON; otherwise
                // face keeps the raw text set above and no title is set for this type.
                if (pre.json != null && JsonUtils.isJson(pre.json)){
                    AddFriendOrAcceptRequestBean addFriendBean = JsonUtils.getBean(AddFriendOrAcceptRequestBean.class,pre.json);
                    pre.face = addFriendBean.userinfo.face;
                    pre.sex = addFriendBean.userinfo.sex;
                    pre.age=addFriendBean.userinfo.age;
                    pre.lev=addFriendBean.userinfo.lev;
                    pre.constellation=addFriendBean.userinfo.constellation;
                }
                break;
            case RecentChat.SYSTEM_YZ_GF:
                pre.title = ResourceUtils.getString(R.string.ixnetor_gf_msg);
                break;
            case RecentChat.GIFT:// 时事消息
                pre.title = ResourceUtils.getString(R.string.gift_news);
                pre.json = getString(cursor,"recent_json");
                if(StringUtils.isNotEmpty(pre.json)){
                    // For valid JSON the avatar is the gift bean's userinfo face, otherwise the
                    // text itself is used; an empty json leaves face as set above.
                    pre.face = JsonUtils.isJson(pre.json)?JsonUtils.getBean(PushGiftNewsBean.class,pre.json).userinfo.face:pre.json;
                }
                break;
            case RecentChat.SINGLE_CHAT: {
                // A single chat without a target uid is logged and dropped.
                if (StringUtils.isEmpty(pre.targetId)) {
                    LogUtils.e("出现联表查询空数据");
                    return null;
                }
                pre.face = getString(cursor, "friend_face");
                pre.draft = getString(cursor, "friend_config_draft");
                pre.sex = getInt(cursor, "friend_sex");
                pre.age = getInt(cursor, "friend_age");
                pre.level = getInt(cursor, "friend_level");
                pre.lev = getInt(cursor, "friend_lev");
                String remark = getString(cursor, "friend_remark_name");
                // The remark name wins when it is non-empty; an empty remark falls back to the
                // friend's nickname.
                pre.title = StringUtils.isEmpty(remark)?getString(cursor,"friend_nickname"):remark;
                pre.constellation = getString(cursor,"friend_constellation");
                break;
            }
            // Any chat type without a case above yields null, so queryAll leaves it out of the
            // list.
            default:
                return null;
        }
        return pre;
    }

}
