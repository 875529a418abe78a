package com.ixnetor.community.live;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Gifts to the anchor from the gift panel, paid in diamonds or taken from the bag. */
public class GiftTest extends Live.OpenRoom {
    @Test
    public void sendGift() {
        sendCarFromPanel();
        assertEquals("1050", me.diamond);
        assertEquals("100", anchor.diamond);
        assertEquals(100, live.room(anchor).liveBonds);

        // a 豪华 gift plays its effect
        device.clickText("豪华");
        Live.clickItem(device, "1000");
        device.click("tv_chat_give");
        effectPlays();
    }

    /** After a gift from the panel, the quick re-send shows it with its price, and a tap sends it again. */
    @Test
    public void quickResend() {
        sendCarFromPanel();
        device.tapOnScreen(device.find("fill_view"));
        assertEquals(" 100", device.text("yztv_gift_price"));
        device.run(1000);
        assertTrue(((SimpleDraweeView) device.find("yiv_like_btn")).getHierarchy().hasImage());
        device.tapOnScreen(device.find("circle_progressbar"));
        device.run(1000);
        assertEquals("950", me.diamond);
        assertEquals("200", anchor.diamond);
    }

    /** With 1150 diamonds, into the room and a 跑车 (100) from its gift panel. */
    private void sendCarFromPanel() {
        me.diamond = "1150";
        Live.enterRoom(device, me, anchor);
        device.click("img_gift_or_camera_menu");
        device.awaitText(device.app.getString(R.string._give), 5000);
        Live.clickItem(device, "100");
        device.click("tv_chat_give");
        device.awaitText(device.app.getString(R.string.send_one_blank) + "跑车", 3000);
    }

    @Test
    public void sendFromBag() {
        me.diamond = "50";
        me.bag.put(1, 2);
        Live.enterRoom(device, me, anchor);
        device.click("img_gift_or_camera_menu");
        device.awaitText(device.app.getString(R.string._give), 5000);
        device.clickText("背包");
        device.awaitText("2" + device.app.getString(R.string.ge), 3000);
        Live.clickItem(device, "2" + device.app.getString(R.string.ge));
        device.click("tv_chat_give");
        device.awaitText(device.app.getString(R.string.send_one_blank) + "玫瑰", 3000);
        // the bag shows one left; the diamonds are unchanged; the anchor receives the rose
        assertTrue(device.shows("1" + device.app.getString(R.string.ge)));
        assertEquals(Integer.valueOf(1), me.bag.get(1));
        assertEquals("50", me.diamond);
        assertEquals("1", anchor.diamond);
        assertEquals(1, live.room(anchor).liveBonds);

        // a bag without the gift (emptied meanwhile) is refused
        me.bag.clear();
        device.tapOnScreen(device.find("btn_continuous"));
        device.awaitText(device.app.getString(R.string.bag_gift_send_empty), 3000);
        assertEquals("1", anchor.diamond);
    }

    @Test
    public void receiverHearsOfTheGift() {
        Live.login(device, anchor);
        live.give(Live.user(device, "花花"), anchor, 1, 1);
        device.tapOnScreen(device.find("find_btn"));
        device.awaitText("花花送你1个玫瑰", 3000);
        assertTrue(device.shows(device.app.getString(R.string.gift_news)));
    }

    @Test
    public void anchorSeesTheEffect() throws Exception {
        Live.goLive(device, me, "豪华");
        live.give(Live.user(device, "土豪"), me, 5, 1);
        effectPlays();
    }

    /** A gift of 300 counts once: on the room's guard list, and in the coupons on the anchor's page after the live. */
    @Test
    public void aGiftCountsOnce() throws Exception {
        Live.goLive(device, me, "守护");
        live.give(Live.user(device, "大哥"), me, 3, 3);
        device.run(1000);
        device.tapOnScreen(device.find("tv_zhai_quan_count"));
        device.awaitText("大哥", 3000);
        assertEquals("300", device.text("ytv_top1_score"));
        Live.backKey(device);
        device.back();
        device.tapOnScreen(device.find("tv_right_button"));
        device.run(2000);
        assertEquals("300", device.text("yztv_add_zhai_ticket"));
        device.tapOnScreen(device.find("yztv_back_room"));
        device.run(1000);
        device.tapOnScreen(device.find("layout_my_info"));
        device.run(1000);
        assertEquals("300", ((android.widget.TextView) device.find("orange_ticket").findViewById(R.id.right_text_content)).getText().toString());
    }

    /** The room plays the gift's effect (its animation runs) in a view as wide as the room. */
    private void effectPlays() {
        GiftFrescoAnimationView effect = (GiftFrescoAnimationView) device.await("fresco_view", 1000);
        for (int waited = 0; !(effect.isShown() && effect.getController() != null
                && effect.getController().getAnimatable() instanceof AnimatedDrawable2
                && effect.getController().getAnimatable().isRunning()); waited += 100) {
            if (waited >= 8000) {
                throw new AssertionError("no effect plays: " + device.texts());
            }
            device.run(100);
        }
        assertEquals(device.find("view_pager").getWidth(), effect.getWidth());
        assertTrue(effect.getHeight() > 0);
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
