package com.ixnetor.community.live;

import com.ixnetor.community.R;
import com.ixnetor.stubserver.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Chat, barrage and likes in a room. */
public class RoomChatTest extends Live.OpenRoom {
    @Test
    public void chatAndBarrage() {
        me.diamond = "20";
        Live.enterRoom(device, me, anchor);
        Store.Account other = Live.user(device, "路人甲");
        live.say(live.room(anchor), other, "主播好漂亮", 0, -1);
        device.awaitText("主播好漂亮", 3000);

        device.click("img_chat");
        device.type("edt_content", "大家好");
        device.click("iv_send");
        device.awaitText("大家好", 3000);

        // the barrage costs a diamond
        device.click("iv_toggle");
        device.type("edt_content", "弹幕来了");
        device.click("iv_send");
        device.awaitText("弹幕来了", 3000);
        assertEquals("19", me.diamond);
        assertEquals(3, live.room(anchor).messages.size());
    }

    @Test
    public void messageRightAfterScrollingTheChatIsListed() {
        Live.enterRoom(device, me, anchor);
        // the viewer drags the chat list; a message that comes in right after is listed all the same
        device.swipe(device.find("live_chat_recyclerview"), 0, -100);
        live.say(live.room(anchor), Live.user(device, "路人甲"), "主播好漂亮", 0, -1);
        device.awaitText("主播好漂亮", 3000);
    }

    @Test
    public void chatInTheNextRoomAfterBarrageMode() {
        Store.Account next = Live.user(device, "二号主播");
        live.openRoom(next);
        Live.enterRoom(device, me, anchor);
        // the barrage panel is left open (its bar closes, as the keyboard never shows)
        device.click("img_chat");
        device.click("iv_toggle");
        device.run(3000);

        // in the next room a chat message takes the chat's length, not the barrage's
        Live.swipeUp(device, Live.view(device, com.ixnetor.community.ui.widget.RoomVerticalViewPager.class));
        device.awaitText(device.app.getString(R.string.miren_id_str) + next.uid, 5000);
        device.run(1000);
        String text = "今天的直播真好看主播唱歌也很好听我们明天还会再来";
        device.click("img_chat");
        device.type("edt_content", text);
        device.click("iv_send");
        device.awaitText(text, 3000);
    }

    @Test
    public void firstRechargeOffer() {
        Live.enterRoom(device, me, anchor);
        // a viewer who never paid sees the 首充 icon, as big as the chat button; a tap on it opens the offer's page
        android.view.View icon = device.await("first_recharge_container", 3000);
        android.view.View chat = device.find("img_chat");
        assertTrue(icon.getWidth() + "x" + icon.getHeight(), icon.getWidth() >= chat.getWidth() && icon.getHeight() >= chat.getHeight());
        device.tapOnScreen(icon);
        device.awaitText("[web] 首充礼包", 3000);
        device.back();

        // the fifth message opens the offer's dialog, once; its 去充值 opens the page
        device.click("img_chat");
        for (int i = 1; i <= 5; i++) {
            assertNull(device.find("btn_confirm"));
            device.type("edt_content", "消息" + i);
            device.click("iv_send");
        }
        String confirm = device.app.getString(R.string.views_go_recharge);
        device.awaitText(confirm, 3000);
        device.tapOnScreen(device.findText(confirm));
        device.awaitText("[web] 首充礼包", 3000);
        device.back();
        // the sender bar has closed meanwhile (the keyboard never showed)
        device.run(3000);
        device.click("img_chat");
        device.type("edt_content", "消息6");
        device.click("iv_send");
        device.awaitText("消息6", 3000);
        assertNull(device.find("btn_confirm"));
    }

    @Test
    public void like() {
        Live.enterRoom(device, me, anchor);
        device.click("content_center");
        device.click("content_center");
        device.run(1000);
        assertEquals(2, live.room(anchor).likes);
    }

    @Test
    public void barrageWithoutDiamondsAsksToRecharge() {
        me.diamond = "0";
        Live.enterRoom(device, me, anchor);
        device.click("img_chat");
        device.click("iv_toggle");
        device.type("edt_content", "弹幕来了");
        device.click("iv_send");
        device.await("tv_right_button", 3000);
        assertTrue(device.texts().toString(), device.shows(device.app.getString(R.string.diamond_insufficient_cannot_barrage)));
        assertTrue(live.room(anchor).messages.isEmpty());
    }

    @Test
    public void mutedViewerCannotChat() {
        live.room(anchor).gagged.add(me.uid);
        Live.enterRoom(device, me, anchor);
        device.click("img_chat");
        device.type("edt_content", "还能说话吗");
        device.click("iv_send");
        device.awaitText("你已被禁言", 3000);
        assertTrue(live.room(anchor).messages.isEmpty());
    }
}
