/*
 * Exercises the friend features on a simulated phone against the stub server: the friend list with
 * chat, remark and delete, searching for people, friend requests with and without gifts, and
 * inviting phone contacts by SMS. A second account, `friend`, is made before each test alongside
 * the inherited `me` and `other`. Friendships, requests and SMS invites are set or read directly
 * on the stub, so each test checks both the screen and the server's record. `PhoneBook` stands in
 * for the contacts provider and is registered only by the test that reads contacts, and `row`
 * lifts a found text up to its list item for layout and tap checks.
 */
package com.ixnetor.community.social;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.stubserver.SocialEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The friend jobs: my friends, finding people, friend requests, inviting contacts, gift news. */
public class FriendsTest extends Phone.Users {
    /**
     * A fresh account made before each test, so remarks and friendships never carry over between
     * tests.
     */
    private Store.Account friend;

    @Before
    public void aFriend() {
        friend = phone.user("13800000002", "小红");
    }

    @Test
    public void myFriendsChatRemarkDelete() throws Exception {
        // Both friendships are made in the stub before login, so the list loads them on first
        // open.
        Phone.befriend(me, friend);
        Phone.befriend(me, other);
        phone.login(me);
        phone.click("find_btn");
        phone.titleRight("title_bar");
        assertTrue(phone.shows("小红"));
        assertTrue(phone.shows("小刚"));

        // Tapping the row's left part opens a chat with that friend.
        phone.clickInRow("小红", "left_view");
        assertEquals("SingleChatFragment", phone.topFragment());
        phone.back();

        // The left swipe button leads to the remark editor.
        phone.clickInRow("小红", "bt_child_swipe_left");
        phone.type("edt_remark", "红红");
        phone.click("btn_save");
        phone.device.run(1000);
        // Remarks are kept on the owner's account, keyed by the friend's uid.
        assertEquals("红红", me.remarks.get(friend.uid));
        assertTrue(phone.shows("红红"));

        phone.clickInRow("小刚", "bt_child_swipe_right");
        phone.clickText(phone.string(R.string.delete));
        phone.device.run(1000);
        // Deleting ends the friendship on both accounts and in the app's local friend table.
        assertFalse(me.friends.containsKey(other.uid));
        assertFalse(other.friends.containsKey(me.uid));
        assertFalse(phone.shows("小刚"));
        assertNull(FriendManager.getInstance().getFriendByUid(String.valueOf(other.uid)));
    }

    @Test
    public void findPeople() throws Exception {
        phone.login(me);
        phone.searchPeople("小刚");
        // The search is by nickname, so only `other`'s uid appears and `friend`'s does not.
        assertTrue(phone.shows(String.valueOf(other.uid)));
        assertFalse(phone.shows(String.valueOf(friend.uid)));
    }

    @Test
    public void friendRequestWithAGift() throws Exception {
        me.diamond = "50";
        phone.login(me);
        phone.searchPeople("小刚");
        phone.click("tv_add_friends");
        phone.device.run(1000);
        phone.click("gift2");
        phone.click("yztv_friend_apply");
        phone.type("verify_info_input_et", "我是小明");
        phone.titleRight();
        phone.device.run(1000);
        // Requests are kept in the stub per recipient uid, and this is the first one addressed to
        // `other`.
        SocialEndpoints.Application application = phone.social.applications.get(other.uid).get(0);
        assertEquals(me, application.from);
        assertEquals("我是小明", application.reason);
        // The balance drops from "50" to "40", so sending the request with `gift2` cost 10
        // diamonds.
        assertEquals("40", me.diamond);
    }

    @Test
    public void friendRequestAnswered() throws Exception {
        phone.login(me);
        phone.social.apply(other, me, 101, "一起玩吧");
        phone.device.run(1000);
        phone.click("find_btn");
        phone.clickText(phone.string(R.string.friend_application));
        phone.device.run(1000);
        assertTrue(phone.shows("一起玩吧"));
        phone.clickInRow("一起玩吧", "ytv_friend_apply_agree");
        phone.device.run(1000);
        // Agreeing stores "1" for the friendship on both sides and in the local friend table.
        assertEquals("1", me.friends.get(other.uid));
        assertEquals("1", other.friends.get(me.uid));
        assertTrue(FriendManager.getInstance().isYourFriend(String.valueOf(other.uid)));
    }

    @Test
    public void friendRequestsShownRightAfterADelete() throws Exception {
        phone.login(me);
        phone.social.apply(friend, me, 0, "你好");
        // Only this request passes 101 where the others pass 0, and it is the row later shown with
        // gift details.
        phone.social.apply(other, me, 101, "一起玩吧");
        phone.social.apply(phone.user("13800000004", "小华"), me, 0, "交个朋友");
        phone.device.run(1000);
        phone.click("find_btn");
        phone.clickText(phone.string(R.string.friend_application));
        phone.device.run(1000);
        // Deleting the first row makes the list rebind the remaining rows.
        phone.clickInRow("你好", "tv_del");
        phone.device.run(1000);
        assertFalse(phone.shows("你好"));
        // the rows left are bound again to the row views the list already had
        assertTrue(phone.inRow("一起玩吧", "yztv_friend_apply_gift_details").isShown());
        assertEquals("玫瑰 x1", ((android.widget.TextView) phone.inRow("一起玩吧", "yztv_friend_apply_gift_details")).getText().toString());
        // The third request's button still reads "agree" after the rebinding.
        assertEquals(phone.string(R.string.agree), ((android.widget.TextView) phone.inRow("交个朋友", "ytv_friend_apply_agree")).getText().toString());
    }

    @Test
    public void invitePhoneContactsBySms() throws Exception {
        // Registers `PhoneBook` under the contacts authority, so the app's contact queries reach
        // these rows.
        PhoneBook book = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Numbers with spaces and dashes are added to see how the app cleans them up;
        // "139-0000-0009" comes back as "13900000009".
        book.add(1, "小刚哥", "138 0000 0003");
        book.add(2, "Amy", "13900000010");
        book.add(3, "Bob", "139-0000-0009");
        book.add(4, "Ann", "13900000011");
        phone.login(me);
        phone.click("iv_user_face");
        phone.click("ll_my_task");
        phone.device.awaitText("邀请通讯录好友", 10000);
        phone.clickInRow("邀请通讯录好友", "task_btn");
        phone.device.run(1500);
        assertEquals("ContactFragment", phone.topFragment());
        // This contact is shown as the app user `other`, by nickname and uid, rather than by its
        // contact name.
        assertTrue(phone.shows("小刚(ID:" + other.uid + ")"));
        assertTrue(phone.shows("13900000009"));
        // by first letter (the sticky headers need each letter in one run)
        assertTrue(row("Amy").getTop() < row("Bob").getTop());
        assertTrue(row("Ann").getTop() < row("Bob").getTop());
        // Contacts under Latin initials come before the Chinese-named one.
        assertTrue(row("Bob").getTop() < row("小刚(ID:" + other.uid + ")").getTop());

        // All four contacts were copied into the contact library's own table.
        assertEquals(4, com.allen.contact.db.ContactDAO.getInstance().queryAll().size());

        // several at once: the invite bar shows once one is chosen; one SMS to them all, and the server asked to text them in my name
        assertNull(phone.device.find("tv_invite"));
        phone.device.tap(row("Bob"));
        phone.device.tap(row("Amy"));
        // The count in brackets follows the number of chosen rows.
        assertEquals(phone.string(R.string.invite) + "(2)", phone.text("tv_invite"));
        phone.click("tv_invite");
        phone.device.run(1000);
        android.content.Intent sms = phone.device.elsewhere.get(phone.device.elsewhere.size() - 1);
        // The numbers appear in the order the rows were tapped, joined by commas in one `smsto:`
        // URI.
        assertEquals("smsto:13900000009,13900000010", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith(phone.string(R.string.sms_invite_friend)));
        // The stub records, for each invited number, the nickname of the account that invited it.
        assertEquals(me.nickname, phone.social.smsInvited.get("13900000009"));
        assertEquals(me.nickname, phone.social.smsInvited.get("13900000010"));

        // one by one: the phone texts and the app reports it
        phone.social.smsInvited.clear();
        phone.titleRight("yzTitleBar");
        phone.clickInRow("Bob", "label_view");
        phone.device.run(1000);
        sms = phone.device.elsewhere.get(phone.device.elsewhere.size() - 1);
        assertEquals("smsto:13900000009", sms.getDataString());
        assertEquals(me.nickname, phone.social.smsInvited.get("13900000009"));
        assertEquals(1, phone.social.smsInvited.size());
    }

    /** The list row (RecyclerView item) that shows this text. */
    private android.view.View row(String text) {
        android.view.View view = phone.device.findText(text);
        // Climbs from the text's view until its parent is the RecyclerView, giving the item whose
        // `getTop` orders the list.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    /** The phone's contacts (ContactsContract's phone numbers) as the contacts app keeps them; read-only as the gallery. */
    public static class PhoneBook extends Gallery {
        /**
         * Rows in the order added, each laid out as contact id, name, number.
         */
        private final List<Object[]> rows = new ArrayList<>();

        void add(long contactId, String name, String number) {
            rows.add(new Object[]{contactId, name, number});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // This order matches the layout of each stored row, so a column's index here is its
            // index in the row.
            List<String> columns = Arrays.asList(ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER);
            // The cursor uses the caller's projection, which must be non-null and name only these
            // three columns; an unknown name gives index -1.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[columns.indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }
}
