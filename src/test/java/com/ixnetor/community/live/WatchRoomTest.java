package com.ixnetor.community.live;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.RoomVerticalViewPager;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.SocialEndpoints;
import com.ixnetor.stubserver.StartEndpoints;
import com.ixnetor.stubserver.Store;
import com.ixnetor.stubserver.WalletEndpoints;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WatchRoomTest extends Live.OnDevice {
    @Test
    public void watchAndSwipeToNext() throws Exception {
        Store.Account me = Live.user(device, "小明");
        Store.Account first = Live.user(device, "一号主播");
        Store.Account second = Live.user(device, "二号主播");
        live.openRoom(first).liveBonds = 10;
        live.openRoom(second);
        Live.login(device, me);
        device.clickText("一号主播");
        device.awaitText(device.app.getString(R.string.miren_id_str) + first.uid, 5000);
        assertTrue(live.room(first).viewers.contains(me.uid));
        // an anchor without a family: no family switch
        assertNull(device.find("hv_open_family"));

        // swiping up brings the next room of the list
        RoomVerticalViewPager pager = Live.view(device, RoomVerticalViewPager.class);
        Live.swipeUp(device, pager);
        device.awaitText("二号主播", 5000);
        assertTrue(live.room(second).viewers.contains(me.uid));
        assertTrue(live.room(first).viewers.isEmpty());
    }

    @Test
    public void anchorEndsTheLive() {
        Store.Account me = Live.user(device, "小明");
        Store.Account anchor = Live.user(device, "一号主播");
        LiveEndpoints.Room room = live.openRoom(anchor);
        Store.Account other = Live.user(device, "二号主播");
        live.openRoom(other);
        Live.enterRoom(device, me, anchor);
        live.endLive(room);
        device.run(1000);
        assertEquals("一号主播", device.text("yztv_anchor_name"));
        // the rooms still live are offered: a tap on one enters it
        android.support.v7.widget.RecyclerView offered =
                (android.support.v7.widget.RecyclerView) device.await("anchor_recyclerview", 3000);
        device.tap(offered.getChildAt(0));
        device.awaitText(device.app.getString(R.string.miren_id_str) + other.uid, 5000);
    }

    @Test
    public void followAndLeaveAfterWatchingAWhile() {
        Store.Account me = Live.user(device, "小明");
        Store.Account anchor = Live.user(device, "一号主播");
        LiveEndpoints.Room room = live.openRoom(anchor);
        Live.enterRoom(device, me, anchor);
        // three minutes in the room without following: leaving asks to follow first
        device.passTime(java.time.Duration.ofMinutes(3));
        device.back();
        assertTrue(device.shows(device.app.getString(R.string.tips_sure_exit_and_care)));
        device.clickText(device.app.getString(R.string.care_exit));
        device.run(1000);
        assertTrue(me.follows.contains(anchor.uid));
        assertFalse(room.viewers.contains(me.uid));
    }

    @Test
    public void guardOfTheDayLeadsTheViewers() {
        Store.Account me = Live.user(device, "小明");
        Store.Account anchor = Live.user(device, "一号主播");
        Store.Account rich = Live.user(device, "富豪");
        rich.level = 20;
        Store.Account fan = Live.user(device, "粉丝");
        LiveEndpoints.Room room = live.openRoom(anchor);
        live.enter(room, rich, true);
        live.enter(room, fan, true);
        // the fan gave most today: they come first in the viewers, before the richer one
        live.give(fan, anchor, 2, 1);
        Live.enterRoom(device, me, anchor);
        Live.openFirstViewerCard(device);
        assertEquals("粉丝", device.text("nick_name_tv"));
        device.back();
        // the rich one's gift makes them the new top giver: they come first
        live.give(rich, anchor, 2, 2);
        device.run(1000);
        Live.openFirstViewerCard(device);
        assertEquals("富豪", device.text("nick_name_tv"));
    }

    @Test
    public void familySwitchToALiveMember() {
        Store.Account me = Live.user(device, "小明");
        Store.Account anchor = Live.user(device, "一号主播");
        Store.Account member = Live.user(device, "族员小红");
        device.server.part(SocialEndpoints.class).found("星光家族", anchor).members.add(member);
        live.openRoom(anchor);
        live.openRoom(member);
        Live.enterRoom(device, me, anchor);
        // the switch names the anchor's family; it opens the list: the anchor, then the member, live
        device.awaitText("星光家族", 3000);
        device.tapOnScreen(device.find("hv_open_family"));
        device.run(1000);
        android.widget.ListView list = (android.widget.ListView) device.find("recycler_family_member");
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(1).findViewById(R.id.status_layout).isShown());
        // a tap on her takes me to her room
        device.tapOnScreen(list.getChildAt(1));
        device.awaitText(device.app.getString(R.string.miren_id_str) + member.uid, 5000);
        assertTrue(live.room(member).viewers.contains(me.uid));
    }

    @Test
    public void newStarSignCard() {
        device.server.part(StartEndpoints.class).switches.put("SW_NEWUSER_AWARD", "1");
        Store.Account me = Live.user(device, "小明");
        me.diamond = "0";
        Store.Account anchor = Live.user(device, "一号主播");
        Live.live(device).openRoom(anchor);
        // a newcomer entering a room gets the card of the newcomer days
        Live.enterRoom(device, me, anchor);
        device.awaitText("第0个", 3000);
        // the newcomer taps 签到 where the card shows it
        device.tapOnScreen(device.find("tv_sign"));
        device.run(1000);
        assertEquals("20", me.diamond);
        assertTrue(device.server.part(WalletEndpoints.class).purse(me.uid).newcomerSigned.contains(LocalDate.now()));
    }

    @Test
    public void youthModeViewing() {
        // the phone's clock reads midday: youth mode locks the app from 22:00 to 06:00
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(
                12 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour())));
        try {
            Store.Account me = Live.user(device, "小明");
            me.childMode = 2;
            Live.login(device, me);
            // youth mode: the main screen shows its own videos only
            device.awaitText("科学小实验", 3000);
            device.clickText("科学小实验");
            device.run(2000);
            assertEquals("YoungPersonFragment", device.page().getClass().getSimpleName());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
