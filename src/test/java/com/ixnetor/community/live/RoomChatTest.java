package com.ixnetor.community.live;

import com.ixnetor.community.start.Device;
import com.ixnetor.stubserver.LiveEndpoints;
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
import static org.junit.Assert.assertTrue;

/** Chat, barrage and likes in a room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomChatTest {
    private Device device;
    private LiveEndpoints live;
    private Store.Account me;
    private Store.Account anchor;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        live = Live.live(device);
        me = Live.user(device, "小明");
        anchor = Live.user(device, "主播小美");
        live.openRoom(anchor);
    }

    @After
    public void tearDown() {
        device.shutdown();
    }

    @Test
    public void chatAndBarrage() {
        me.diamond = "20";
        Live.enterRoom(device, me, anchor);
        Store.Account other = Live.user(device, "路人甲");
        live.say(live.room(anchor), other, "主播好漂亮", 0, -1);
        Live.awaitText(device, "主播好漂亮", 3000);

        Live.click(device, "img_chat");
        Live.type(device, "edt_content", "大家好");
        Live.click(device, "iv_send");
        Live.awaitText(device, "大家好", 3000);

        // the barrage costs a diamond
        Live.click(device, "iv_toggle");
        Live.type(device, "edt_content", "弹幕来了");
        Live.click(device, "iv_send");
        Live.awaitText(device, "弹幕来了", 3000);
        assertEquals("19", me.diamond);
        assertEquals(3, live.room(anchor).messages.size());
    }

    @Test
    public void like() {
        Live.enterRoom(device, me, anchor);
        Live.click(device, "content_center");
        Live.click(device, "content_center");
        device.run(1000);
        assertEquals(2, live.room(anchor).likes);
    }

    @Test
    public void barrageWithoutDiamondsAsksToRecharge() {
        me.diamond = "0";
        Live.enterRoom(device, me, anchor);
        Live.click(device, "img_chat");
        Live.click(device, "iv_toggle");
        Live.type(device, "edt_content", "弹幕来了");
        Live.click(device, "iv_send");
        Live.await(device, "tv_right_button", 3000);
        assertTrue(Live.screen(device), Live.shows(device, "钻石"));
        assertTrue(live.room(anchor).messages.isEmpty());
    }

    @Test
    public void mutedViewerCannotChat() {
        live.room(anchor).gagged.add(me.uid);
        Live.enterRoom(device, me, anchor);
        Live.click(device, "img_chat");
        Live.type(device, "edt_content", "还能说话吗");
        Live.click(device, "iv_send");
        Live.awaitText(device, "你已被禁言", 3000);
        assertTrue(live.room(anchor).messages.isEmpty());
    }
}
