package com.ixnetor.community.social;

import android.database.Cursor;
import android.widget.AdapterView;

import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chat jobs: conversations, a chat with a friend and what can be sent in it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatTest {
    private Phone phone;
    private Store.Account me;
    private Store.Account friend;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        me = phone.user("13800000001", "小明");
        friend = phone.user("13800000002", "小红");
        Phone.befriend(me, friend);
        phone.login(me);
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    @Test
    public void conversationsListAndDeleteOne() throws Exception {
        phone.textFrom(friend, "在吗");
        phone.device.run(500);
        phone.click("find_btn");
        assertTrue(phone.shows("小红"));
        assertTrue(phone.shows("在吗"));
        assertTrue(tableExists("yz_single_message_table_" + friend.uid));

        phone.click("tv_del");
        assertFalse(phone.shows("在吗"));
        assertFalse(tableExists("yz_single_message_table_" + friend.uid));
    }

    @Test
    public void chatWithFriendTextAndSmileys() throws Exception {
        phone.textFrom(friend, "在吗");
        phone.device.run(500);
        phone.click("find_btn");
        phone.clickText("小红");
        phone.type("et_input", "你好");
        phone.click("btn_expression");
        AdapterView<?> smileys = (AdapterView<?>) phone.device.find("gv_expression");
        smileys.performItemClick(smileys.getChildAt(0), 0, 0);
        phone.device.run(300);
        phone.click("btn_send");
        phone.device.run(1000);

        assertEquals("你好😄 ", phone.social.em.inbox(friend.uid).get(1).get("text").getAsString());
        List<String> rows = rows("yz_single_message_table_" + friend.uid);
        assertTrue(rows.get(0), rows.get(0).startsWith(friend.uid + " ") && rows.get(0).contains("在吗"));
        assertTrue(rows.get(1), rows.get(1).startsWith(me.uid + " ") && rows.get(1).contains("你好😄 "));
    }

    static boolean tableExists(String name) {
        Cursor cursor = UserDatabaseOpenHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{name});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    static List<String> rows(String table) {
        List<String> rows = new ArrayList<>();
        Cursor cursor = UserDatabaseOpenHelper.getInstance().getReadableDatabase().rawQuery("SELECT from_uid, json FROM \"" + table + "\"", null);
        try {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
