package com.ixnetor.community.live;

import com.ixnetor.community.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Gifts to the anchor from the gift panel, paid in diamonds. */
public class GiftTest extends Live.OpenRoom {
    @Test
    public void sendGift() {
        me.diamond = "150";
        Live.enterRoom(device, me, anchor);
        device.click("img_gift_or_camera_menu");
        device.awaitText(device.app.getString(R.string._give), 5000);
        Live.clickItem(device, "100");
        device.click("tv_chat_give");
        device.awaitText(device.app.getString(R.string.send_one_blank) + "跑车", 3000);
        assertEquals("50", me.diamond);
        assertEquals("100", anchor.diamond);
        assertEquals(100, live.room(anchor).liveBonds);
    }

    @Test
    public void tooFewDiamondsGoesToRecharge() {
        me.diamond = "5";
        Live.enterRoom(device, me, anchor);
        device.click("img_gift_or_camera_menu");
        device.awaitText(device.app.getString(R.string._give), 5000);
        Live.clickItem(device, "100");
        device.click("tv_chat_give");
        device.await("tv_right_button", 3000);
        assertTrue(device.shows(device.app.getString(R.string.diamond_insufficient_cannot_gift)));
        assertEquals("5", me.diamond);
        assertEquals(0, live.room(anchor).liveBonds);
        // recharging opens the diamond page
        device.click("tv_right_button");
        device.run(1000);
        assertEquals("WebViewFragment", device.page().getClass().getSimpleName());
    }
}
