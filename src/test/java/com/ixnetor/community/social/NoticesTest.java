package com.ixnetor.community.social;

import android.support.v7.widget.RecyclerView;

import com.ixnetor.stubserver.LiveEndpoints;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The system-message jobs: official messages, notifications, red-packet notices, friend requests. */
public class NoticesTest extends Phone.Users {
    /**
     * JUnit runs the superclass's setUp before this, so phone, me and other already exist when
     * login is called.
     */
    @Before
    public void logIn() {
        phone.login(me);
    }

    /**
     * Fails at once if the server refuses the push, then runs the device for 1000 ms so the
     * message arrives before the test taps anything.
     */
    private void push(int cid, String json) {
        assertTrue(phone.device.server.im.push(me.uid, cid, 0, json));
        phone.device.run(1000);
    }

    @Test
    public void officialMessages() throws Exception {
        push(2031, "{\"msgid\":\"gf1\",\"pushInfo\":{\"type\":1,\"title\":\"系统公告\",\"content\":\"周末活动开始了\"}}");
        phone.click("find_btn");
        phone.device.run(500);
        phone.clickText("系统公告");
        phone.device.run(1000);
        assertEquals("YzGuanFangFragment", phone.topFragment());
        assertTrue(phone.shows("周末活动开始了"));
    }

    /** An official message of a kind this version has no layout for (a newer server's) leaves the list open. */
    @Test
    public void officialMessagesWithOneOfAnUnknownKind() throws Exception {
        push(2031, "{\"msgid\":\"gf1\",\"pushInfo\":{\"type\":1,\"title\":\"系统公告\",\"content\":\"周末活动开始了\"}}");
        // A second message under the same title, but with a type value the first message does not
        // use; the list must still open and show the first message's content.
        push(2031, "{\"msgid\":\"gf2\",\"pushInfo\":{\"type\":4,\"title\":\"系统公告\",\"content\":\"新版本的消息\"}}");
        phone.click("find_btn");
        phone.device.run(500);
        phone.clickText("系统公告");
        phone.device.run(1000);
        assertEquals("YzGuanFangFragment", phone.topFragment());
        assertTrue(phone.shows("周末活动开始了"));
    }

    @Test
    public void olderOfficialMessagesLoadedAboveLeaveEachRowItsOwnMessage() throws Exception {
        // the page shows the last 20 of 21 messages; only the second opens a page
        for (int i = 1; i <= 21; i++) {
            push(2031, "{\"msgid\":\"gf" + i + "\",\"pushInfo\":{\"type\":1,\"title\":\"系统公告\",\"content\":\"第" + i + "条\""
                    + (i == 2 ? ",\"url\":\"https://live.example/regulation.html\"" : "") + "}}");
        }
        phone.click("find_btn");
        phone.device.run(500);
        phone.clickText("系统公告");
        phone.device.run(1000);
        // up to the top of the list, where a pull loads the first message above the others
        RecyclerView list = (RecyclerView) phone.device.find("recycler_view");
        // Swipes up at most 20 times, stopping early once the list cannot scroll further up; the
        // loop only brings the list to its top.
        for (int i = 0; i < 20 && list.canScrollVertically(-1); i++) {
            phone.device.swipe(phone.device.find("tk_refresh"), 0, list.getHeight() / 2f);
        }
        // The extra swipe at the top is the pull that loads the remaining older message, so the
        // count below goes from 20 to all 21.
        phone.device.swipe(phone.device.find("tk_refresh"), 0, list.getHeight() / 2f);
        phone.device.run(1000);
        assertEquals(21, list.getAdapter().getItemCount());
        // Only message 2 carries a url, so reaching WebViewFragment shows that the tapped row
        // still holds its own message after rows were loaded above it.
        phone.clickText("第2条");
        phone.device.run(1000);
        assertEquals("WebViewFragment", phone.topFragment());
    }

    @Test
    public void officialMessageStillListedBehindManyNewerOfAnotherKind() throws Exception {
        push(2031, "{\"msgid\":\"gf1\",\"pushInfo\":{\"type\":1,\"title\":\"系统公告\",\"content\":\"周末活动开始了\"}}");
        // more than a page (20) of 2037 messages, all newer, in the same table
        for (int i = 0; i < 21; i++) {
            // These 21 pushes are not followed by a wait each, unlike push(); a single 1000 ms run
            // after the loop delivers them all.
            assertTrue(phone.device.server.im.push(me.uid, 2037, 0,
                    "{\"msgid\":\"pl" + i + "\",\"pushInfo\":{\"type\":1,\"title\":\"陪聊\",\"content\":\"第" + i + "条\"}}"));
        }
        phone.device.run(1000);
        phone.click("find_btn");
        phone.device.run(500);
        phone.clickText("系统公告");
        phone.device.run(1000);
        assertEquals("YzGuanFangFragment", phone.topFragment());
        assertTrue(phone.shows("周末活动开始了"));
    }

    @Test
    public void redPacketNoticesAndDoNotDisturb() throws Exception {
        push(2038, "{\"msgid\":\"hb1\",\"nickname\":\"小刚\",\"uid\":" + other.uid + ",\"num\":5,\"title\":\"红包来了\","
                + "\"content\":\"小刚的直播间发红包了\",\"roomid\":\"" + other.uid + "\",\"diamond\":\"100\",\"key\":\"k1\"}");
        phone.click("find_btn");
        phone.clickText("小刚的直播间发红包了");
        phone.device.run(1000);
        assertEquals("YbHongBaoNoticeFragment", phone.topFragment());
        // Opens the notice settings, turns on do-not-disturb and confirms it in the dialog; the
        // selected state is checked before leaving the page.
        phone.click("yziv_hongbao_setting");
        phone.click("yziv_msg_no_disturbing");
        phone.clickText(phone.string(com.ixnetor.community.R.string.open_hongbao_notice_no_disturbing));
        assertTrue(phone.device.find("yziv_msg_no_disturbing").isSelected());
        phone.back();
        phone.back();
        push(2038, "{\"msgid\":\"hb2\",\"nickname\":\"小刚\",\"uid\":" + other.uid + ",\"num\":5,\"title\":\"红包来了\","
                + "\"content\":\"又一个红包\",\"roomid\":\"" + other.uid + "\",\"diamond\":\"100\",\"key\":\"k2\"}");
        // The next notice's row shows the do-not-disturb mark and hides the unread badge.
        assertTrue(phone.inRow("又一个红包", "yziv_yb_hongbao_no_disturb").isShown());
        assertFalse(phone.inRow("又一个红包", "tv_unread").isShown());
    }

    @Test
    public void redPacketNoticeTipsShowItsTimes() throws Exception {
        push(2038, "{\"msgid\":\"hb1\",\"nickname\":\"小刚\",\"uid\":" + other.uid + ",\"num\":5,\"title\":\"红包来了\","
                + "\"content\":\"小刚的直播间发红包了\",\"roomid\":\"" + other.uid + "\",\"diamond\":\"100\",\"key\":\"k1\","
                + "\"waitTime\":\"5\",\"validTime\":\"30\"}");
        phone.click("find_btn");
        phone.clickText("小刚的直播间发红包了");
        phone.device.run(1000);
        phone.click("yziv_hongbao_item_tips");
        assertTrue(phone.shows("红包将在5分钟后开启，有效期30分钟"));
    }

    @Test
    public void giftMessagesShowTheGift() {
        // The gift goes from other to me through the live endpoints, not through an IM push, and
        // awaitText allows it up to 5000 ms to show up.
        phone.device.server.part(LiveEndpoints.class).give(other, me, 1, 1);
        phone.click("find_btn");
        phone.clickText("小刚送你1个玫瑰");
        phone.device.awaitText("小刚送的礼物 +1券", 5000);
    }
}
