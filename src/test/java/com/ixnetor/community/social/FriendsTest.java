package com.ixnetor.community.social;

import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.stubserver.SocialEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The friend jobs: my friends, finding people, friend requests, inviting contacts, gift news. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FriendsTest {
    private Phone phone;
    private Store.Account me;
    private Store.Account friend;
    private Store.Account other;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        me = phone.user("13800000001", "小明");
        friend = phone.user("13800000002", "小红");
        other = phone.user("13800000003", "小刚");
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    @Test
    public void myFriendsChatRemarkDelete() throws Exception {
        Phone.befriend(me, friend);
        Phone.befriend(me, other);
        phone.login(me);
        phone.click("find_btn");
        phone.titleRight("title_bar");
        assertTrue(phone.shows("小红"));
        assertTrue(phone.shows("小刚"));

        phone.clickInRow("小红", "left_view");
        assertEquals("SingleChatFragment", phone.topFragment());
        phone.back();

        phone.clickInRow("小红", "bt_child_swipe_left");
        phone.type("edt_remark", "红红");
        phone.click("btn_save");
        phone.device.run(1000);
        assertEquals("红红", me.remarks.get(friend.uid));
        assertTrue(phone.shows("红红"));

        phone.clickInRow("小刚", "bt_child_swipe_right");
        phone.clickText(phone.string(R.string.delete));
        phone.device.run(1000);
        assertFalse(me.friends.containsKey(other.uid));
        assertFalse(other.friends.containsKey(me.uid));
        assertFalse(phone.shows("小刚"));
        assertNull(FriendManager.getInstance().getFriendByUid(String.valueOf(other.uid)));
    }

    @Test
    public void findPeople() throws Exception {
        phone.login(me);
        phone.click("find_btn");
        phone.titleRight("title_bar");
        phone.click("zhaiyou_add_friend");
        phone.click("search_view");
        phone.device.run(500);
        phone.type("et_search", "小刚");
        phone.device.run(1500);
        assertTrue(phone.shows(String.valueOf(other.uid)));
        assertFalse(phone.shows(String.valueOf(friend.uid)));
    }

    @Test
    public void friendRequestWithAGift() throws Exception {
        me.diamond = "50";
        phone.login(me);
        phone.click("find_btn");
        phone.titleRight("title_bar");
        phone.click("zhaiyou_add_friend");
        phone.click("search_view");
        phone.type("et_search", "小刚");
        phone.device.run(1500);
        phone.click("tv_add_friends");
        phone.device.run(1000);
        phone.click("gift2");
        phone.click("yztv_friend_apply");
        phone.type("verify_info_input_et", "我是小明");
        phone.titleRight();
        phone.device.run(1000);
        SocialEndpoints.Application application = phone.social.applications.get(other.uid).get(0);
        assertEquals(me, application.from);
        assertEquals("我是小明", application.reason);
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
        assertEquals("1", me.friends.get(other.uid));
        assertEquals("1", other.friends.get(me.uid));
        assertTrue(FriendManager.getInstance().isYourFriend(String.valueOf(other.uid)));
    }
}
