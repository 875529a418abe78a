package com.ixnetor.community.live;

import com.ixnetor.community.R;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Red packets in a room: grabbing one, sending one. */
public class RedPacketTest extends Live.OpenRoom {
    @Test
    public void grab() {
        me.diamond = "0";
        Live.enterRoom(device, me, anchor);
        Store.Account boss = Live.user(device, "土豪");
        LiveEndpoints.RedPacket packet = live.sendRedPacket(live.room(anchor), boss, "恭喜发财", 100, 2, false);
        device.await("view_hongbao_available", 3000);
        device.click("view_hongbao_available");
        device.run(1000);
        int got = packet.grabbed.get(me.uid);
        assertEquals(String.valueOf(got), me.diamond);
        assertTrue(device.shows(String.valueOf(got)));
    }

    @Test
    public void send() {
        me.diamond = "200";
        me.level = 3;
        Live.enterRoom(device, me, anchor);
        device.click("img_hongbao");
        device.type("et_diamond_count", "100");
        device.type("et_diamond_number", "5");
        device.click("btn_send_hongbao");
        device.awaitText(device.app.getString(R.string.room_hongbao_send_success), 3000);
        assertEquals("100", me.diamond);
        LiveEndpoints.RedPacket packet = live.redPackets(anchor.uid).get(0);
        assertEquals(100, packet.diamond);
        assertEquals(5, packet.num);
    }

    @Test
    public void lowLevelCannotSend() {
        me.diamond = "200";
        me.level = 1;
        Live.enterRoom(device, me, anchor);
        device.click("img_hongbao");
        assertTrue(device.shows(device.app.getString(R.string.tips_hongbao_necessary_level)));
        assertTrue(live.redPackets(anchor.uid).isEmpty());
    }
}
