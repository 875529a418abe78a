/*
 * Walks through the invite-to-earn screens reached from my page's diamond row, after the tests
 * seed the server's store with invitees and a gift. A single gift of 300 diamonds from an invitee
 * to an anchor drives the numbers: 2 invitees, 30 earned at a 10 percent award, the invitee listed
 * as bringing income, and 30 in today's flow. The long test then shares to WeChat, decodes the
 * drawn QR code to check the invite link, and opens both rank lists labelled 榜单. The shorter tests
 * cover the level 5 page and an inviter code that binds nothing.
 */
package com.ixnetor.community.wallet;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixnetor.community.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnetor.community.ui.biz.treasure.fragment.InvitationIntegralRankListFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.MyInvitationQRCodeFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.RankListInvitationIncomeMainFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.TotalInviteFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.TreasureHomePageFragment;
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

/** Invite to earn: what my invitees brought, who they are, sharing the invite, its QR code, my invite level and the invite ranks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvitationsTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    @Test
    public void invitations() throws Exception {
        Store store = phone.device.server.store;
        Store.Account friend = store.register("13800000002", "abc123", "小红", 2);
        Store.Account other = store.register("13800000003", "abc123", "小刚", 1);
        Store.Account anchor = store.register("13800000004", "abc123", "主播", 2);
        // Both accounts are marked as invited by me, which gives the count of 2 people; only
        // friend gets diamonds and gives, so only 小红 is listed as bringing income.
        phone.wallet.invited(friend.uid, phone.me.uid);
        phone.wallet.invited(other.uid, phone.me.uid);
        friend.diamond = "500";
        // The gift goes to the anchor, not to me: my 30 is 10 percent of my invitee's 300
        // diamonds, as the two checks below show.
        phone.wallet.gift(friend.uid, anchor.uid, 0, 300);

        phone.login().myPage();
        phone.click("orange_diamond");
        phone.click("CommonListItem_buy_invite");
        phone.awaitPage(TreasureHomePageFragment.class);
        phone.awaitText("2" + phone.device.app.getString(R.string.human));
        assertEquals("30", phone.device.text("diamond_count_tv"));
        phone.awaitText("10" + phone.device.app.getString(R.string.percent_award));

        phone.click("item_total_invite");
        phone.awaitPage(TotalInviteFragment.class);
        phone.awaitText("小红");
        assertTrue(phone.shows("小刚"));
        phone.back();

        // who brought me what: my direct invitees by the income they brought, and today's account flow
        phone.click("item_directly_invite");
        phone.awaitPage(com.ixnetor.community.ui.biz.treasure.fragment.DirectInvitationIncomeFragment.class);
        phone.awaitText("小红");
        phone.back();
        phone.click("item_daily_income");
        phone.awaitPage(com.ixnetor.community.ui.biz.treasure.fragment.DailyIncomeFragment.class);
        phone.awaitText("30");
        phone.back();

        phone.click("invite_earn_money_btn");
        phone.click("wechat_btn");
        phone.device.run(500);
        // The share is counted on my purse by the server. The 500 ms run gives the share call time
        // to arrive, and exactly one share is expected.
        assertEquals(1, phone.wallet.purse(phone.me.uid).shares);

        phone.click("invite_earn_money_btn");
        phone.click("qrcode_btn");
        phone.awaitPage(MyInvitationQRCodeFragment.class);
        String link = null;
        // Polls in 200 ms steps. While the image holds no BitmapDrawable, the loop waits; once it
        // does, a failed decode is retried. Past 10000 ms either case fails the test, by the
        // assertion or by rethrowing the ReaderException.
        for (int waited = 0; link == null; waited += 200) {
            // the code is drawn when the user config arrives
            phone.device.run(200);
            Drawable drawable = ((ImageView) phone.await("yzim_qrcode")).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap qr = ((BitmapDrawable) drawable).getBitmap();
                // The bitmap's ARGB pixels are copied row by row into one array, so ZXing can read
                // them as an RGB luminance source and binarize them.
                int[] pixels = new int[qr.getWidth() * qr.getHeight()];
                qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
                try {
                    link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
                } catch (ReaderException e) {
                    if (waited > 10000) {
                        throw e;
                    }
                }
            } else {
                assertTrue("no QR code drawn", waited < 10000);
            }
        }
        // The decoded text must begin with the server's base URL, the invite page, my uid and
        // qr=1; startsWith allows further parameters to follow.
        assertTrue(link, link.startsWith(phone.device.server.baseUrl() + "/share/invite.html?uid=" + phone.me.uid + "&qr=1"));
        phone.back();

        phone.click("item_ixnetor_level");
        phone.awaitPage(MyIxneTorLevelFragment.class);
        // This 榜单 on the level page opens the integral rank list, a different page from the 榜单 on
        // the treasure home page used below.
        phone.clickText("榜单");
        phone.awaitPage(InvitationIntegralRankListFragment.class);
        phone.awaitText("小明");
        // my row of the ranks opens my page
        phone.device.tapOnScreen(phone.device.findText("小明"));
        phone.awaitPage(com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment.class);
        phone.back();
        // The three backs leave my zone page, the integral rank list and the level page in turn,
        // returning to the treasure home page, whose own 榜单 opens the income rank.
        phone.back();
        phone.back();

        phone.clickText("榜单");
        phone.awaitPage(RankListInvitationIncomeMainFragment.class);
        phone.awaitText("小明");
    }

    @Test
    public void inviteLevelFive() {
        phone.login().myPage();
        phone.click("orange_diamond");
        phone.click("CommonListItem_buy_invite");
        phone.click("item_ixnetor_level");
        phone.awaitPage(MyIxneTorLevelFragment.class);
        // status_5 is the fifth level on the level page; tapping it opens a web page, checked by
        // its text with the [web] prefix, as the other web pages in these tests are.
        phone.device.tapOnScreen(phone.await("status_5"));
        phone.awaitText("[web] 宅级别 Lv5");
    }

    @Test
    public void bindAnInviterCode() {
        phone.login().myPage();
        phone.click("orange_diamond");
        phone.click("CommonListItem_buy_invite");
        phone.awaitPage(TreasureHomePageFragment.class);
        phone.device.tapOnScreen(phone.await("bind_invite_number_btn"));
        phone.device.type("invite_number_et", "10002");
        phone.click("confirm_btn");
        // the code is only shown back: no inviter is bound
        phone.awaitText("10002");
        assertEquals(0, phone.wallet.purse(phone.me.uid).inviter);
    }
}
