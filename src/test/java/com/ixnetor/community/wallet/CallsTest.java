/*
 * Checks the 1-to-1 call pages against the wallet endpoints' purse for the logged-in user. Each
 * test builds a Phone, takes the purse for phone.me and may preset its fields before logging in.
 * The pages are then driven through Phone's helpers, and the test reads the purse fields the
 * server changed. The device is shut down after each test.
 */
package com.ixnetor.community.wallet;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.fragment.OfficialVerifyFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoLiveVerifyFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.stubserver.WalletEndpoints;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 1-to-1 calls: prices and switches, and the call verification they lead to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallsTest {
    /**
     * A new Phone per test, so each test starts with a new device, account and wallet.
     */
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    private void tapSwitch(String item) {
        // right_switch is found by name through the resources and looked up inside the item, so
        // the tap reaches the switch rather than the row.
        phone.device.tap(phone.await(item).findViewById(phone.device.app.getResources()
                .getIdentifier("right_switch", "id", phone.device.app.getPackageName())));
    }

    @Test
    public void callPricesAndSwitches() {
        // Fetched before the UI runs; the same object is read again after each save.
        WalletEndpoints.Purse purse = phone.wallet.purse(phone.me.uid);
        phone.login().myPage();
        phone.clickText("通话设置");
        phone.awaitPage(VideoSetFragment.class);
        // The page is loaded once it shows the current price, 10.
        phone.awaitText("10");
        tapSwitch("video_live_item_switch");
        phone.click("video_live_price");
        ((WheelView) phone.await("wv_height")).setCurrentItem(2);
        phone.click("bt_confirm");
        phone.clickText("保存");
        phone.device.run(1000);
        // Saving closes the page.
        assertFalse(phone.page() instanceof VideoSetFragment);
        assertEquals(1, purse.videoSwitch);
        // the third video price, 60 diamonds a minute
        assertEquals(3, purse.videoPriceId);

        // once verified for video calls, others may be matched with me
        purse.videoAuth = 2;
        phone.clickText("通话设置");
        phone.awaitPage(VideoSetFragment.class);
        // The reopened page shows 60, so the saved price came back from the server.
        phone.awaitText("60");
        tapSwitch("view_matching");
        phone.awaitText(phone.device.app.getString(R.string.allow_matching));
        // The allow-matching text appears, and the server records the match switch on.
        assertEquals(1, purse.videoMatch);
    }

    @Test
    public void callVerification() {
        WalletEndpoints.Purse purse = phone.wallet.purse(phone.me.uid);
        purse.idcard = 1;
        // The state an account needs to reach call verification.
        purse.videoSwitch = 1;
        phone.login().myPage();
        phone.clickText("通话认证");
        phone.awaitPage(OfficialVerifyFragment.class);
        phone.click("video_live_btn");
        phone.awaitPage(VideoLiveVerifyFragment.class);
        phone.awaitText(phone.device.app.getString(R.string.apply_verify));
        phone.device.tapOnScreen(phone.device.findText(phone.device.app.getString(R.string.apply_verify)));
        phone.device.run(500);
        // Applying moves the server's state to 1 and disables the button, so the request can't be
        // sent twice.
        assertEquals(1, purse.videoAuth);
        assertFalse(phone.await("apply_btn").isEnabled());
        phone.back();
        phone.awaitPage(OfficialVerifyFragment.class);
        // Back on the verification overview, the state reads as in progress.
        phone.awaitText(phone.device.app.getString(R.string.is_verifing));
        assertTrue(phone.shows(phone.device.app.getString(R.string.is_verifing)));
    }
}
