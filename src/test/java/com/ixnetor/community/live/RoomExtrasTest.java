/*
 * Tests a room's extras as a viewer sees them. These are the share sheet when a share is
 * cancelled, the heat rank, heat broadcasts that replace each other, and the guard list. They also
 * include the wish list, an activity card, the limited-time task page and a mount's entry line.
 * The @Before step only creates the two accounts. Each test opens the anchor's room itself, so it
 * can seed the room's fields (wishes, activities, task) or gifts before the viewer enters. Checks
 * are made on screen, with touch sending raw touch events where a plain click is not used.
 */
package com.ixnetor.community.live;

import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixnetor.community.R;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A room's share sheet and its extras. */
public class RoomExtrasTest extends Live.OnDevice {
    private Store.Account me;
    private Store.Account anchor;

    /**
     * Opens no room, leaving each test to seed the room around its own openRoom call.
     */
    @Before
    public void viewerAndAnchor() {
        me = Live.user(device, "小明");
        anchor = Live.user(device, "一号主播");
    }

    @Test
    public void shareCancelled() {
        LiveEndpoints.Room room = live.openRoom(anchor);
        Live.enterRoom(device, me, anchor);
        device.click("img_share");
        device.run(500);
        assertTrue(device.shows(device.app.getString(R.string.share_anchor_title)));
        // WeChat, the first of the sheet's targets
        android.view.ViewGroup targets = (android.view.ViewGroup) device.find("image_view").getParent().getParent();
        device.tap(targets.getChildAt(0));
        device.run(1500);
        // the share sheet answered "cancelled": nothing went out
        assertFalse(device.shows(device.app.getString(R.string.share_anchor_title)));
        // shares is the stub room's count of shares, which must still be 0.
        assertEquals(0, room.shares);
    }

    @Test
    public void heatRank() {
        live.openRoom(anchor);
        Store.Account fan = Live.user(device, "大粉丝");
        // The fan gives before the viewer enters, so the rank already has the fan when it is
        // opened.
        live.give(fan, anchor, 2, 3);
        Live.enterRoom(device, me, anchor);
        device.click("heat_num_view");
        device.run(1000);
        assertTrue(device.shows(device.app.getString(R.string.rank_heat_instruction)));
        device.awaitText("大粉丝", 3000);
        // Live.backKey closes the rank panel, after which its instruction text must be gone.
        Live.backKey(device);
        assertFalse(device.shows(device.app.getString(R.string.rank_heat_instruction)));
    }

    @Test
    public void heatBroadcastReplacedWhileScrolling() {
        LiveEndpoints.Room room = live.openRoom(anchor);
        live.give(Live.user(device, "大粉丝"), anchor, 2, 3);
        Live.enterRoom(device, me, anchor);
        // Pushes cid 6000 with the room's id to the viewer's uid; the text awaited is the JSON's
        // msg field.
        device.server.im.push(me.uid, 6000, room.id(), "{\"msg\":\"热度飙升\"}");
        device.awaitText("热度飙升", 3000);
        // a second broadcast while the first still scrolls takes its place
        device.server.im.push(me.uid, 6000, room.id(), "{\"msg\":\"热度第一\"}");
        device.awaitText("热度第一", 3000);
    }

    @Test
    public void guards() {
        live.openRoom(anchor);
        Store.Account fan = Live.user(device, "守护大哥");
        // Gift with arguments 3 and 2; the guard list must then show the fan and 200.
        live.give(fan, anchor, 3, 2);
        Live.enterRoom(device, me, anchor);
        device.click("tv_zhai_quan_count");
        device.run(1000);
        device.awaitText("守护大哥", 3000);
        assertTrue(device.shows("200"));
    }

    @Test
    public void wishList() {
        LiveEndpoints.Room room = live.openRoom(anchor);
        JsonObject wish = new JsonObject();
        wish.addProperty("gid", 2);
        wish.addProperty("num", 5);
        wish.addProperty("receive", 0);
        // A wish for gift id 2, num 5, receive 0, added before entering; the opened page must show
        // 棒棒糖.
        room.wishes.add(wish);
        Live.enterRoom(device, me, anchor);
        View list = device.find("live_wish_list");
        assertTrue(list.isShown());
        // touch is used on adver_viewpager rather than device.click; the tap must open the
        // anchor's wish list page.
        touch(device.find("adver_viewpager"));
        device.awaitText(anchor.nickname + "的心愿单", 3000);
        assertTrue(device.shows("棒棒糖"));
    }

    @Test
    public void activityCard() {
        LiveEndpoints.Room room = live.openRoom(anchor);
        JsonObject card = new JsonObject();
        card.addProperty("aid", 1);
        card.addProperty("enable", 3);
        card.addProperty("countdown", -1);
        card.addProperty("opentype", 2);
        // The card's url points at the stub server's page, which the tap is expected to load.
        card.addProperty("url", device.server.baseUrl() + "/act/page.html?aid=1");
        room.activities.add(card);
        Live.enterRoom(device, me, anchor);
        View cards = device.find("act_view");
        assertTrue(cards.isShown());
        touch(cards);
        device.awaitText("房间活动", 3000);
    }

    @Test
    public void limitedTask() {
        LiveEndpoints.Room room = live.openRoom(anchor);
        room.task = device.server.baseUrl() + "/act/task.html";
        Live.enterRoom(device, me, anchor);
        // The task url is set before entering, and the view is checked only after 2500 ms of run.
        device.run(2500);
        View task = device.find("yzweb_live_limit_task_view");
        assertTrue(task.isShown());
        device.awaitText("限时任务", 3000);
    }

    @Test
    public void mountEntry() {
        LiveEndpoints.Room room = live.openRoom(anchor);
        Store.Account rider = Live.user(device, "骑手");
        com.ixnetor.stubserver.WalletEndpoints.Purse purse = device.server.part(com.ixnetor.stubserver.WalletEndpoints.class).purse(rider.uid);
        // Mount id "7" is both put in the rider's purse and chosen as its mount, so the entry line
        // can name 新人座驾.
        purse.mounts.put("7", new Object[]{"新人座驾", 0L});
        purse.mount = "7";
        Live.enterRoom(device, me, anchor);
        // The rider enters after the viewer, so the viewer is already in the room when the entry
        // line shows.
        live.enter(room, rider, true);
        device.awaitText("骑手 驾着新人座驾进入了直播间", 3000);
    }

    /** A finger's tap on the middle of the view. */
    private void touch(View view) {
        // Both events share the down time, with ACTION_UP 50 ms later.
        long down = android.os.SystemClock.uptimeMillis();
        // Coordinates are view-local, as dispatchTouchEvent on the view itself takes them: a 1080
        // by 200 view is tapped at 540, 100.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs 1000 ms so that what the tap opens has time to show before the caller checks.
        device.run(1000);
    }
}
