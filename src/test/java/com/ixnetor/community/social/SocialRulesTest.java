package com.ixnetor.community.social;

import com.ixnetor.community.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the friend, notice and zone jobs rest on: what is refused, what is taken once. */
public class SocialRulesTest extends Phone.Users {
    /** A gift dearer than my diamonds is refused before anything is sent; a second request is refused by the server. */
    @Test
    public void friendRequestGiftMustBeAffordableAndSentOnce() throws Exception {
        me.diamond = "5";
        phone.login(me);
        phone.searchPeople("小刚");
        phone.click("tv_add_friends");
        phone.device.run(1000);
        phone.click("gift2");
        phone.click("yztv_friend_apply");
        assertTrue(phone.shows(phone.string(R.string.diamond_insufficient_cannot_gift)));
        assertNull(phone.social.applications.get(other.uid));
        assertEquals("5", me.diamond);

        phone.click("tv_add_friends");
        phone.device.run(1000);
        phone.click("yztv_friend_apply");
        phone.titleRight();
        phone.device.run(1000);
        assertEquals(1, phone.social.applications.get(other.uid).size());
        assertEquals("4", me.diamond);

        phone.click("tv_add_friends");
        phone.device.run(1000);
        assertEquals(phone.string(R.string.already_add_zhaiyou_apply), ShadowToast.getTextOfLatestToast());
        assertEquals(1, phone.social.applications.get(other.uid).size());
    }

    /** A pushed message is kept once however often it comes; a red-packet notice without an id is dropped. */
    @Test
    public void repeatedPushesAreKeptOnce() throws Exception {
        phone.login(me);
        String official = "{\"msgid\":\"gf1\",\"pushInfo\":{\"type\":1,\"title\":\"系统公告\",\"content\":\"周末活动开始了\"}}";
        phone.device.server.im.push(me.uid, 2031, 0, official);
        phone.device.server.im.push(me.uid, 2031, 0, official);
        phone.device.server.im.push(me.uid, 2038, 0, "{\"nickname\":\"小刚\",\"content\":\"没有编号的红包\"}");
        phone.device.run(1500);
        phone.click("find_btn");
        assertFalse(phone.shows("没有编号的红包"));
        phone.clickText("系统公告");
        phone.device.run(1000);
        int shown = 0;
        for (String text : phone.device.texts()) {
            shown += text.equals("周末活动开始了") ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    /** A report needs a reason: without one nothing is sent and the page stays. */
    @Test
    public void reportNeedsAReason() throws Exception {
        phone.login(me);
        phone.searchPeople("小刚");
        phone.click("linear_item");
        phone.device.run(1000);
        phone.titleRight("zone_title_bar");
        phone.clickText(phone.string(R.string.report));
        phone.titleRight("report_title_bar");
        phone.device.run(1000);
        assertEquals(phone.string(R.string.report_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.social.reports.isEmpty());
        assertEquals("ReportFragment", phone.topFragment());
    }
}
