/*
 * Browses live rooms from the live module as a logged-in viewer against the test server. Each test
 * first registers accounts and opens rooms through the fixture inherited from Live.OnDevice, and
 * only then logs in. The hot and newest tabs, the followed-anchors tab, and the go-live
 * notification of a followed anchor are checked in turn.
 */
package com.ixnetor.community.live;

import com.ixnetor.stubserver.Store;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BrowseRoomsTest extends Live.OnDevice {
    @Test
    public void hotAndNewestTabs() throws Exception {
        Store.Account me = Live.user(device, "小明");
        Store.Account early = Live.user(device, "早播主播");
        Store.Account late = Live.user(device, "晚播主播");
        // Only the early room has bonds (100 against none), so it ranks first when sorted by
        // richness; the late room is opened second, so it ranks first when sorted by time.
        Live.live(device).openRoom(early).liveBonds = 100;
        Live.live(device).openRoom(late);
        Live.login(device, me);
        // hot: the richer room first; newest: the later one first
        List<String> hot = Live.pageTexts(device, "module_live_viewPager");
        // Checking indexOf >= 0 first makes sure the expected room is listed; a missing room gives
        // -1, which fails the ordering check as well.
        assertTrue(hot.toString(), hot.indexOf("早播主播") >= 0 && hot.indexOf("早播主播") < hot.indexOf("晚播主播"));
        device.clickText(device.app.getString(com.ixnetor.community.R.string.newest));
        // Draws the pager's scroll frames, so pageTexts reads the newest page rather than one
        // still partway through its scroll.
        Live.settle(device, device.find("module_live_viewPager"));
        List<String> newest = Live.pageTexts(device, "module_live_viewPager");
        assertTrue(newest.toString(), newest.indexOf("晚播主播") >= 0 && newest.indexOf("晚播主播") < newest.indexOf("早播主播"));
    }

    @Test
    public void followedAnchorsTab() {
        Store.Account me = Live.user(device, "小明");
        Store.Account followed = Live.user(device, "关注的主播");
        Store.Account other = Live.user(device, "别的主播");
        Live.live(device).openRoom(followed);
        Live.live(device).openRoom(other);
        // This account is followed but opens no room, so it should appear as a non-live entry.
        Store.Account resting = Live.user(device, "休息的主播");
        me.follows.add(followed.uid);
        me.follows.add(resting.uid);
        Live.login(device, me);
        device.click("care_about_btn");
        device.awaitText("关注的主播", 3000);
        // Rooms of anchors the user does not follow must not appear on this tab.
        assertFalse(device.shows("别的主播"));
        // live: shown as a live room, not with the time it was last live
        assertFalse(device.shows(device.app.getString(com.ixnetor.community.R.string.last_live_time)));
        // not live: its row is not marked as live
        device.awaitText("休息的主播", 3000);
        assertFalse(device.shows(device.app.getString(com.ixnetor.community.R.string.living)));
    }

    @Test
    public void followedAnchorGoesLive() throws Exception {
        Store.Account me = Live.user(device, "小明");
        Store.Account anchor = Live.user(device, "关注的主播");
        me.follows.add(anchor.uid);
        Live.login(device, me);
        // The anchor goes live only after the login, so the app is already running when the push
        // arrives.
        live.startLive(live.room(anchor));
        device.run(1000);
        // the phone shows the notification; its tap enters the room
        android.app.NotificationManager manager = (android.app.NotificationManager) device.app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The notification is posted with the anchor's uid as its id, which is how it is found
        // here.
        android.app.Notification notification = org.robolectric.Shadows.shadowOf(manager).getNotification(anchor.uid);
        assertEquals("关注的主播开播了", notification.extras.getString(android.app.Notification.EXTRA_TITLE));
        notification.contentIntent.send();
        // The room page shows the anchor's id, which confirms that tapping the notification opened
        // that anchor's room.
        device.awaitText(device.app.getString(com.ixnetor.community.R.string.miren_id_str) + anchor.uid, 5000);
    }
}
