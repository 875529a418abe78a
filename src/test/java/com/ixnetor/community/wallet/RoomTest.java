/*
 * Robolectric tests of a live room, driven through a Phone helper whose device holds a server
 * store and wallet that the tests seed and read directly. setUp registers an anchor and opens its
 * room on that server before any login, so the home tab's live list already has a room to enter.
 * Each test seeds server state first (a gift, shares, the user's level and diamonds, a switch),
 * then walks the screens through enterRoom and asserts on both the screen and the stored balances,
 * which are strings parsed wherever a test compares them as numbers.
 */
package com.ixnetor.community.wallet;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.StartEndpoints;
import com.ixnetor.stubserver.Store;
import com.ixnetor.stubserver.WalletEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** In a live room: its heat ranks, a diamond red packet sent, the newcomer reward on entering. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomTest {
    private Phone phone;
    private Store.Account anchor;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // enterRoom finds the room by tapping the nickname 主播, so changing it means changing those
        // clicks too; the fans below register with a last argument of 1 where this one has 0.
        anchor = phone.device.server.store.register("13800000009", "abc123", "主播", 0);
        // Opened before anything logs in, so the room is already live when the home tab loads its
        // list.
        phone.device.server.part(LiveEndpoints.class).openRoom(anchor);
        // the room's animated views redraw on every frame: frames come as time passes
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    /** From the home tab's live list, into the anchor's room. */
    private void enterRoom() {
        phone.login();
        phone.clickText("主播");
        // The room's id line, the app's id label followed by the anchor's uid, proves that the
        // anchor's room opened rather than some other page.
        phone.awaitText(phone.device.app.getString(R.string.miren_id_str) + anchor.uid);
        phone.device.run(1000);
    }

    @Test
    public void heatRanks() {
        Store.Account fan = phone.device.server.store.register("13800000002", "abc123", "土豪", 1);
        fan.diamond = "1000";
        // Recorded before the room is entered, so the heat rank opened from heat_num_view already
        // holds 300 diamonds from 土豪; the fan's 1000 covers them.
        phone.wallet.gift(fan.uid, anchor.uid, anchor.uid, 300);
        enterRoom();
        phone.click("heat_num_view");
        phone.awaitText("土豪");
        assertTrue(phone.shows("300"));
    }

    @Test
    public void helpPages() {
        phone.login().myPage();
        // 我的等级's ?: the wealth level's rules
        phone.clickText("我的等级");
        phone.awaitPage(com.ixnetor.community.ui.biz.zone.fragment.MyLevelFragment.class);
        phone.device.tapOnScreen(phone.await("img_question_mark"));
        phone.awaitPage(com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment.class);
        phone.awaitText("[web] 财富等级说明");
        // Two backs: from the web page to the level page, then to my page.
        phone.back();
        phone.back();

        // the invite level's ?
        phone.click("orange_diamond");
        phone.click("CommonListItem_buy_invite");
        phone.click("item_ixnetor_level");
        phone.awaitPage(com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment.class);
        phone.device.tapOnScreen(phone.await("question_mark"));
        phone.awaitPage(com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment.class);
        phone.awaitText("[web] " + phone.device.app.getString(R.string.wallet_share_style));
        // Four backs, one for each tap made since my page, to return to where zhaixin_btn can be
        // clicked.
        for (int i = 0; i < 4; i++) {
            phone.back();
        }

        // the room's heat: 热度说明
        phone.click("zhaixin_btn");
        // enterRoom's steps without its login, since this test is already logged in.
        phone.clickText("主播");
        phone.awaitText(phone.device.app.getString(R.string.miren_id_str) + anchor.uid);
        phone.device.run(1000);
        phone.click("heat_num_view");
        phone.device.tapOnScreen(phone.await("ytv_heat_instruction"));
        phone.awaitText("[web] " + phone.device.app.getString(R.string.rank_heat_instruction));
    }

    @Test
    public void shareSpreadRanks() {
        Store.Account fan = phone.device.server.store.register("13800000002", "abc123", "分享达人", 1);
        phone.wallet.share(fan.uid, anchor.uid);
        phone.wallet.share(fan.uid, anchor.uid);
        enterRoom();
        phone.click("img_share");
        phone.device.run(500);
        // The spread view is searched for in every window the device has, and the first match is
        // kept; if no window has one, spread is still null when it is tapped.
        com.ixnetor.community.ui.widget.LiveShareBottomView spread = null;
        for (android.view.View window : phone.device.windows()) {
            if (spread == null) {
                spread = Phone.find(window, com.ixnetor.community.ui.widget.LiveShareBottomView.class);
            }
        }
        phone.device.tap(spread);
        phone.awaitText("分享达人");
    }

    @Test
    public void sendADiamondRedPacketAndSeeWhoGotIt() {
        // Level and balance are set on the account before entering the room: 150 diamonds, of
        // which the packet below takes 100.
        phone.me.level = 3;
        phone.me.diamond = "150";
        enterRoom();
        phone.click("img_hongbao");
        phone.awaitPage(DiamondHongbaoFragment.class);
        phone.device.type("et_diamond_count", "100");
        phone.device.type("et_diamond_number", "5");
        phone.click("btn_send_hongbao");
        phone.awaitText(phone.device.app.getString(R.string.room_hongbao_send_success));
        // 150 - 100 = 50 left once the packet is sent, and its page has closed.
        assertEquals("50", phone.me.diamond);
        assertFalse(phone.page() instanceof DiamondHongbaoFragment);

        // the packet floats in the room: grabbed (a share of it comes back), then who got what
        phone.click("view_hongbao_available");
        phone.device.run(1000);
        // Any share passes: only a rise above 50 is checked, not an amount.
        assertTrue(Integer.parseInt(phone.me.diamond) > 50);
        phone.click("ytv_to_open_detail");
        phone.awaitPage(DiamondHBDetailFragment.class);
        phone.awaitText("小明");
        // The detail's sender line is the app string with #nickname replaced by 小明, the logged-in
        // user's name.
        assertTrue(phone.shows(phone.device.app.getString(com.ixnetor.community.R.string.nicknameroom_hongbao_from_who_text).replace("#nickname", "小明")));
        phone.back();
        int left = Integer.parseInt(phone.me.diamond);

        // too few for 200 (-100): the buying offer
        phone.click("img_hongbao");
        phone.awaitPage(DiamondHongbaoFragment.class);
        phone.device.type("et_diamond_count", "200");
        phone.device.type("et_diamond_number", "5");
        phone.click("btn_send_hongbao");
        phone.awaitText(phone.device.app.getString(R.string.diamond_insufficient_cannot_gift));
        assertEquals(left, Integer.parseInt(phone.me.diamond));
    }

    @Test
    public void newcomerReward() {
        // The server switch is turned on before login and room entry, so the newcomer card appears
        // when the room opens.
        phone.device.server.part(StartEndpoints.class).switches.put("SW_NEWUSER_AWARD", "1");
        phone.me.diamond = "0";
        enterRoom();
        phone.awaitText("第0个");
        // the newcomer taps 签到 where the card shows it
        phone.device.tapOnScreen(phone.await("tv_sign"));
        phone.device.run(1000);
        WalletEndpoints.Purse purse = phone.wallet.purse(phone.me.uid);
        // One newcomer sign-in is recorded for the user, and 0 + 20 = 20 diamonds are credited.
        assertEquals(1, purse.newcomerSigned.size());
        assertEquals("20", phone.me.diamond);
        // the success card shows what the day gave
        phone.awaitText("x20");
    }
}
