/*
 * Persists recent-conversation entries in recent_table, converting RecentBean fields to
 * recent_-prefixed columns and back. On top of the inherited single-table operations it adds
 * update, query and delete helpers keyed either by the target uid or by the chat type, each built
 * as a one-column equality clause with a bound argument.
 */
package com.ixnetor.community.db.dao.recentchat;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

/**
 * 最近聊天数据类
 */

public class RecentDAO extends BaseSingleTableDAO<Table.RecentBean>{


    @Override
    protected String getTableName() {
        return "recent_table";
    }

    @Override
    protected ContentValues getContentValues(Table.RecentBean bean) {
        ContentValues contentValues = new ContentValues();
        put(contentValues,"recent_chatType",bean.chatType);
        put(contentValues,"recent_uid",bean.targetId);
        put(contentValues,"recent_time",bean.time);
        put(contentValues,"recent_unread_count",bean.unreadCount);
        put(contentValues,"recent_content",bean.content);
        put(contentValues,"recent_json",bean.json);
        return contentValues;
    }

    @Override
    protected Table.RecentBean itemFromCursor(Cursor cursor){
        Table.RecentBean bean = new Table.RecentBean();
        bean.chatType = getInt(cursor,"recent_chatType");
        bean.targetId = getString(cursor,"recent_uid");
        bean.time = getLong(cursor,"recent_time");
        bean.unreadCount = getInt(cursor,"recent_unread_count");
        bean.content = getString(cursor,"recent_content");
        bean.json = getString(cursor,"recent_json");
        return bean;
    }

    public int updateByTargetId(String targetId, Table.RecentBean bean){
        // Calls update with the table name and all six converted columns directly, rather than
        // going through commonUpdate.
        return update(getTableName(),getContentValues(bean),"recent_uid=?",new String[]{targetId});
    }

    public int updateByChatType(int chatType, Table.RecentBean bean){
        // Selection arguments are strings, so the chat type is converted with chatType + "", e.g.
        // 3 becomes "3".
        return update(getTableName(),getContentValues(bean),"recent_chatType=?",new String[]{chatType + ""});
    }

    public Table.RecentBean queryByTargetId(String targetId){
        // Appending "" turns a null targetId into the text "null" instead of passing null as the
        // argument.
        return commonQuery("recent_uid=?",new String[]{targetId + ""});
    }

    public Table.RecentBean queryByChatType(int chatType){
        return commonQuery("recent_chatType=?",new String[]{ chatType + ""});
    }

    public int deleteByTargetId(String targetId){
        // Removes every row for this uid whatever its chat type.
        return delete("recent_uid=?", new String[]{targetId});
    }

    public int deleteByChatType(int chatType){
        return delete("recent_chatType=?",new String[]{chatType + ""});
    }

}
