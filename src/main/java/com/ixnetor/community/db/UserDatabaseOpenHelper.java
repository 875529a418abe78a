/*
 * Opens a SQLite database for each user at schema version 23, named after the current uid or a
 * fallback name when there is none. The helper is kept as a lazily built process-wide instance. It
 * caches one writable and one readable handle. The fixed tables are created on first open and
 * again after every upgrade, after ALTER steps chosen by the old version. One message table for
 * each friend is created, dropped and listed by name prefix. closeAllDbConnection closes both
 * handles and clears the instance, so the next getInstance opens again under whatever uid is then
 * current.
 */
package com.ixnetor.community.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.AccountInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 数据库打开帮助类<br>
 */
public class UserDatabaseOpenHelper extends SQLiteOpenHelper {

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built helper.
     */
    private static volatile UserDatabaseOpenHelper instance;

    private SQLiteDatabase writableDatabase;

    private SQLiteDatabase readableDatabase;

    public UserDatabaseOpenHelper(String dbName) {
        // 23 is the schema version. When a stored database has a lower version, SQLiteOpenHelper
        // calls onUpgrade with that version on open.
        super(YzApplication.context, dbName, null, 23);
    }

    public static UserDatabaseOpenHelper getInstance() {
        if (instance == null) {
            synchronized (UserDatabaseOpenHelper.class) {
                if (instance == null) {
                    // The name is fixed on the first call; for example, uid 1001 gives 1001.db. A
                    // later change of uid takes effect only after closeAllDbConnection clears the
                    // instance.
                    String dbName = StringUtils.isNotEmpty(AccountInfoUtils.getCurrentUid()) ? AccountInfoUtils.getCurrentUid() + ".db" : "test.db";
                    instance = new UserDatabaseOpenHelper(dbName);
                    LogUtils.i("实例化数据库连接 -->> ");
                }
            }
        }
        return instance;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        try {
            LogUtils.i("获得数据库写入实例");
            // The handle is opened once and reused. A failure to open is printed and returned as
            // null instead of thrown.
            if(writableDatabase == null){
                LogUtils.i("重新获得数据库写入实例");
                writableDatabase = super.getWritableDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return writableDatabase;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        try {
            LogUtils.i("获得数据库读取实例");
            // If opening fails, the cached field stays as it was and that value is returned.
            if(readableDatabase == null){
                readableDatabase = super.getReadableDatabase();
                LogUtils.i("重新获得数据库读取实例");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readableDatabase;
    }

    /**
     * 关闭所有连接
     */
    public synchronized void closeAllDbConnection(){
        // Both cached handles are closed before the helper itself. The guard is on the static
        // instance, so a second call does nothing.
        if (instance != null) {
            if (writableDatabase != null) {
                writableDatabase.close();
                writableDatabase = null;
            }
            if (readableDatabase != null) {
                readableDatabase.close();
                readableDatabase = null;
            }
            instance.close();
            instance = null;
            LogUtils.i("关闭数据库 -->> ");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, which lets onUpgrade run this again over tables that
        // already exist.
        createTable(db);
    }


    /**
     * 创建表
     *
     * @param db
     */
    private void createTable(SQLiteDatabase db) {
        LogUtils.i("数据库创建表");
        //创建接口缓存表
        db.execSQL("CREATE TABLE IF NOT EXISTS http_cache_2 (_id INTEGER PRIMARY KEY AUTOINCREMENT,http_url_key VARCHAR,http_json_data VARCHAR,http_time LONG)");

        //创建好友信息表
        db.execSQL("CREATE TABLE IF NOT EXISTS friend_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,friend_uid VARCHAR UNIQUE NOT NULL,friend_remark_name VARCHAR,friend_face VARCHAR,friend_nickname VARCHAR,friend_sex INTEGER,friend_age INTEGER,friend_level INTEGER,friend_lev INTEGER,friend_constellation VARCHAR,friend_setid VARCHAR)");

        //创建好友配置的本地辅助表
        db.execSQL("CREATE TABLE IF NOT EXISTS friend_config_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,uid VARCHAR UNIQUE NOT NULL,friend_config_draft VARCHAR)");

        //创建好友分组表
        db.execSQL("CREATE TABLE IF NOT EXISTS friend_set (_id INTEGER PRIMARY KEY AUTOINCREMENT,set_id VARCHAR,set_name VARCHAR)");

        //创建好友申请表
        db.execSQL("CREATE TABLE IF NOT EXISTS friend_application (_id INTEGER PRIMARY KEY AUTOINCREMENT,uid VARCHAR,face VARCHAR,nickname VARCHAR,sex INTEGER,age INTEGER,lev INTEGER,constellation VARCHAR,is_deadline INTEGER,access_state INTEGER,read_state INTEGER,type INTEGER,apply_way INTEGER,reason VARCHAR,set_id INTEGER,time INTEGER)");

        //创建聊天列表表
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,recent_chatType INTEGER,recent_uid VARCHAR,recent_time INTEGER,recent_content VARCHAR,recent_json VARCHAR,recent_unread_count INTEGER)");

        //创建系统消息表
        db.execSQL("CREATE TABLE IF NOT EXISTS yz_gf_msg_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,yz_msg_type INTEGER,yz_msg_id VARCHAR,yz_msg_json VARCHAR,yz_msg_time INTEGER)");

        //创建系统通知表
        db.execSQL("CREATE TABLE IF NOT EXISTS yz_notify_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,yz_notify_cid INTEGER,yz_notify_msgid VARCHAR,yz_notify_json VARCHAR,yz_notify_time INTEGER)");

        //创建红包通知表
        db.execSQL("CREATE TABLE IF NOT EXISTS yb_hongbao_notice_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,yb_hongbao_msgid VARCHAR,hongbao_key VARCHAR,yb_hongbao_json VARCHAR,yb_hongbao_time INTEGER)");
    }


    /**
     * 创建单聊表
     *
     * @param fid
     */
    public void createSingleMessageTable(String fid) {
        // Repeat calls for the same fid leave the existing table untouched.
        getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + singleMessageTableName(fid) + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "from_uid VARCHAR," +
                "msgid VARCHAR," +
                "msg_time INTEGER," +
                "msg_type INTEGER," +
                "time_state INTEGER," +
                "read_status INTEGER," +
                "json VARCHAR)");
    }

    private static String singleMessageTableName(String fid) {
        // Wraps the name in double quotes and doubles any quote inside fid, so it forms one quoted
        // identifier. For example, fid 42 gives "yz_single_message_table_42", and a null fid
        // becomes the text null.
        return "\"yz_single_message_table_" + String.valueOf(fid).replace("\"", "\"\"") + "\"";
    }

    /**
     * 删除单聊表
     *
     * @param fid
     */
    public void deleteSingleMessageTable(String fid) {
        try {
            // SQL errors are printed and swallowed, so callers get no signal that the drop failed.
            getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + singleMessageTableName(fid));
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改已存在的表
     *
     * @param db
     */
    private void updateTable(SQLiteDatabase db,int oldVersion) {
        // Cases fall through on purpose: from 7 both ALTER steps run, and from 8 or 20 to 22 only
        // the version 23 step runs. Any other old version gets no ALTER, only the tables
        // createTable adds.
        switch (oldVersion){
            case 7:
                updateToVersion8(db);
                // version 7 also needs the version 23 change
            case 8:
            case 20:
            case 21:
            case 22:
                updateToVersion23(db);
        }
    }

    /**
     * 系统消息表 yz_gf_msg_table 添加 yz_msg_type 字段，默认值为 14
     * @param db
     */
    private void updateToVersion8(SQLiteDatabase db) {
        // New installs get this column from createTable; this step runs only when upgrading from
        // version 7.
        String version8 = "ALTER TABLE yz_gf_msg_table ADD yz_msg_type INTEGER DEFAULT 14";
        db.execSQL(version8);
        LogUtils.i("数据库升级" + version8);
    }

    /**
     * 通知表 yz_notify_table 添加 yz_notify_cid 字段，默认值为 2034
     * @param db
     */
    private void updateToVersion23(SQLiteDatabase db) {
        // Runs for old versions 7, 8, 20, 21 and 22.
        String version23 = "ALTER TABLE yz_notify_table ADD yz_notify_cid INTEGER DEFAULT 2034";
        db.execSQL(version23);
        LogUtils.i("数据库升级" + version23);
    }

    /**
     * 获得所有的单聊表的uid
     *
     * @return
     */
    public synchronized List<String> getAllSingleMessageTableFids(){
        // Synchronized on the helper, and returns an empty list if the query fails.
        List<String> fids = new ArrayList<>();
        Cursor cursor = null;
        try {
            // In LIKE, the underscore matches any one character, so the indexOf check below keeps
            // only names with the literal prefix. Stripping that prefix from
            // yz_single_message_table_42 yields 42.
            cursor = getWritableDatabase().rawQuery("SELECT name from sqlite_master " +
                    "WHERE type='table' and name like 'yz_single_message_table%'", null);
            while (cursor.moveToNext()) {
                String table_name  = cursor.getString(0);
                LogUtils.i("所有单聊消息记录表的表名："+table_name);
                if(table_name.indexOf("yz_single_message_table_") != -1){
                    fids.add(table_name.replace("yz_single_message_table_",""));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fids;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // ALTER steps run first on the tables the old schema already has. createTable then adds
        // only the tables that are still missing.
        updateTable(db,oldVersion);
        createTable(db);
        LogUtils.i("数据库升级,newVersion："+newVersion);
        LogUtils.i("数据库升级,oldVersion："+oldVersion);
    }
}
