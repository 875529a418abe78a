/*
 * Tests red packets from a viewer's side in an anchor's open room, against the stub server's live
 * endpoints. The tests cover grabbing a packet another account sends, opening the red bag of a
 * gift goal once gifts fill it, and sending a packet from the form. They also cover the global
 * packet's notice and who it is pushed to, and the level check before the form opens. Each test
 * sets the viewer's diamonds, and its level where the form is used, before entering the room. It
 * then compares the shown numbers with the server's records, such as a packet's grabbed map and
 * me.diamond.
 */
package com.ixnetor.community.live;

import com.ixnetor.community.R;
import com.ixnetor.community.socket.YzMessage;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Red packets in a room: grabbing one, sending one, opening the gift goal's red bag. */
public class RedPacketTest extends Live.OpenRoom {
    @Test
    public void grab() {
        // Starting from "0" lets the test compare me.diamond straight with the grabbed share.
        me.diamond = "0";
        Live.enterRoom(device, me, anchor);
        Store.Account boss = Live.user(device, "土豪");
        // Sent after the viewer is in the room, with false as the last argument; globalNotice
        // passes true.
        LiveEndpoints.RedPacket packet = live.sendRedPacket(live.room(anchor), boss, "恭喜发财", 100, 2, false);
        device.await("view_hongbao_available", 3000);
        device.click("view_hongbao_available");
        device.run(1000);
        // grabbed maps uid to share; unboxing into int throws a NullPointerException if the
        // viewer's grab was never recorded.
        int got = packet.grabbed.get(me.uid);
        assertEquals(String.valueOf(got), me.diamond);
        assertTrue(device.shows(String.valueOf(got)));
    }

    @Test
    public void giftGoalBag() {
        me.diamond = "0";
        LiveEndpoints.Goal goal = new LiveEndpoints.Goal("主播爆料", 100, 30, 3);
        // The goal is set on the room before the viewer enters, and the first awaited text is
        // hai_cha followed by 100.
        live.room(anchor).goal = goal;
        Live.enterRoom(device, me, anchor);
        String haiCha = device.app.getString(R.string.hai_cha);
        device.awaitText(haiCha + "100", 3000);
        // the goal's ring sits beside the chat; it does not cover the room
        android.view.View ring = device.find("ll_progress_container");
        // The ring must be narrower than a quarter of content_center's width; on failure the
        // message gives its size.
        assertTrue(ring.getWidth() + "x" + ring.getHeight(), ring.getWidth() < device.find("content_center").getWidth() / 4);
        // Gifts with arguments 2 and 5 are expected to bring the shown figure from 100 down to 50.
        live.give(Live.user(device, "土豪"), anchor, 2, 5);
        device.awaitText(haiCha + "50", 3000);

        // the gifts reach the goal: its red bag opens, and the viewer takes a share
        live.give(Live.user(device, "大款"), anchor, 4, 1);
        android.view.View bag = device.await("iv_hongbao_can_op", 3000);
        device.run(1000); // the other panels fade out
        assertTrue(device.shows("主播爆料"));
        int[] at = new int[2];
        bag.getLocationOnScreen(at);
        // The bag must sit centred across the screen: its middle, left edge plus half its width,
        // equals half the root's width. With a 1080 px root and a 200 px bag, the left edge must
        // be 440.
        assertEquals(bag.getRootView().getWidth() / 2, at[0] + bag.getWidth() / 2);
        device.tapOnScreen(bag);
        device.awaitText("粉钻", 3000);
        // goal.bag is the packet the goal holds; the viewer's share must match both the shown 粉钻
        // text and me.diamond, which began at 0.
        int got = goal.bag.grabbed.get(me.uid);
        assertTrue(device.shows(got + "粉钻"));
        assertEquals(String.valueOf(got), me.diamond);
        // the detail lists the share
        device.run(1000);
        // Tapping the result opens the detail, whose row must carry the viewer's nickname and the
        // same share.
        device.tapOnScreen(device.find("iv_hongbao_result"));
        device.await("tv_chengzuan_count", 3000);
        assertEquals(me.nickname, device.text("tv_name"));
        assertEquals(got + "粉钻", device.text("tv_chengzuan_count"));

        // opened again, the bag gives nothing more
        device.tapOnScreen(device.find("iv_close_detail"));
        // After the detail closes, a tap on the ring is what opens the bag a second time.
        device.tapOnScreen(device.await("ll_progress_container", 3000));
        device.await("iv_hongbao_can_op", 3000);
        device.run(1000);
        device.tapOnScreen(device.find("iv_hongbao_can_op"));
        device.run(1000);
        // The second opening shows rl_cant_op instead of rl_can_op, the balance stays at the first
        // share, and grabbed still holds one entry.
        assertNull(device.find("rl_can_op"));
        assertNotNull(device.find("rl_cant_op"));
        assertEquals(String.valueOf(got), me.diamond);
        assertEquals(1, goal.bag.grabbed.size());
    }

    @Test
    public void send() {
        // 200 diamonds at level 3; sending 100 in 5 parts must leave "100" in me.diamond.
        me.diamond = "200";
        me.level = 3;
        Live.enterRoom(device, me, anchor);
        device.click("img_hongbao");
        device.type("et_diamond_count", "100");
        device.type("et_diamond_number", "5");
        device.click("btn_send_hongbao");
        device.awaitText(device.app.getString(R.string.room_hongbao_send_success), 3000);
        assertEquals("100", me.diamond);
        // Index 0 is the only packet this test sends into the anchor's room.
        LiveEndpoints.RedPacket packet = live.redPackets(anchor.uid).get(0);
        assertEquals(100, packet.diamond);
        assertEquals(5, packet.num);
    }

    @Test
    public void globalNotice() {
        // Only logs in, so the viewer is outside the room when the packet goes out.
        Live.login(device, me);
        // The last argument is true here; the test then expects a row about the room's packet
        // under find_btn that leads into the room.
        live.sendRedPacket(live.room(anchor), Live.user(device, "土豪"), "恭喜发财", 100, 2, true);
        // 宅信 shows the 红包 row; its entry enters the room
        device.click("find_btn");
        device.awaitText("主播小美的直播间发红包了", 3000);
        device.tapOnScreen(device.findText("主播小美的直播间发红包了"));
        device.await("yztv_room_name", 3000);
        assertEquals("主播小美的直播间", device.text("yztv_room_name"));
        device.tapOnScreen(device.find("yztv_room_name"));
        device.awaitText(device.app.getString(R.string.miren_id_str) + anchor.uid, 5000);
    }

    @Test
    public void globalFromForm() {
        // 300 diamonds cover both packets of 150 each.
        me.diamond = "300";
        me.level = 3;
        // Never enters the room; this is the account whose held pushes are read below.
        Store.Account outside = Live.user(device, "小刚");
        Live.enterRoom(device, me, anchor);
        // a 全寨红包 (the form's box ticked, as it opens), then a room packet (unticked)
        for (boolean global : new boolean[]{true, false}) {
            device.click("img_hongbao");
            device.type("et_diamond_count", "150");
            device.type("et_diamond_number", "5");
            if (!global) {
                // Tapping cb_diamond_global only in the second round unticks the box the form
                // opens with.
                device.tapOnScreen(device.find("cb_diamond_global"));
            }
            device.click("btn_send_hongbao");
            device.awaitText(device.app.getString(R.string.room_hongbao_send_success), 3000);
        }
        // only the 全寨红包 reaches the user outside the room (2038, waiting until they connect)
        List<YzMessage> pushed = ReflectionHelpers.<Map<Integer, List<YzMessage>>>getField(device.server.im, "waiting")
                .get(outside.uid);
        assertEquals(1, pushed.size());
        assertEquals(2038, pushed.get(0).getCid());
        // Index 0 of redPackets is the first, global packet, so the pushed JSON must carry its
        // key.
        assertTrue(pushed.get(0).getJson().contains(live.redPackets(anchor.uid).get(0).key));
    }

    @Test
    public void lowLevelCannotSend() {
        me.diamond = "200";
        // Level 1 with 200 diamonds: the diamonds alone do not open the form, since the level tip
        // shows and no packet reaches the server.
        me.level = 1;
        Live.enterRoom(device, me, anchor);
        device.click("img_hongbao");
        assertTrue(device.shows(device.app.getString(R.string.tips_hongbao_necessary_level)));
        assertTrue(live.redPackets(anchor.uid).isEmpty());
    }
}
