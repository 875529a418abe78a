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

/** Gifts to the anchor from the gift panel, paid in diamonds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GiftTest {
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
    public void sendGift() {
        me.diamond = "150";
        Live.enterRoom(device, me, anchor);
        device.click("img_gift_or_camera_menu");
        device.awaitText("Give", 5000);
        Live.clickItem(device, "100");
        device.click("tv_chat_give");
        device.awaitText("Sent a 跑车", 3000);
        assertEquals("50", me.diamond);
        assertEquals("100", anchor.diamond);
        assertEquals(100, live.room(anchor).liveBonds);
    }

    @Test
    public void tooFewDiamondsGoesToRecharge() {
        me.diamond = "5";
        Live.enterRoom(device, me, anchor);
        device.click("img_gift_or_camera_menu");
        device.awaitText("Give", 5000);
        Live.clickItem(device, "100");
        device.click("tv_chat_give");
        device.await("tv_right_button", 3000);
        assertTrue(device.shows("Not enough diamonds to send this gift"));
        assertEquals("5", me.diamond);
        assertEquals(0, live.room(anchor).liveBonds);
        // recharging opens the diamond page
        device.click("tv_right_button");
        device.run(1000);
        assertEquals("WebViewFragment", device.page().getClass().getSimpleName());
    }
}
