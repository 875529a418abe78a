/*
 * Checks the mount garage opened from a zone page, with mounts written straight into the wallet
 * purse before login. My own garage lists the mount whose second value is 0 and leaves out the one
 * set a second in the past, both on the first page and after the list is pulled for its next page.
 * Tapping the row's single button twice rides the mount and then parks it, which the tests read
 * back from purse.mount. Another user's garage lists that user's mount but shows neither button,
 * and the store item on the left menu opens a web page.
 */
package com.ixnetor.community.wallet;

import android.view.View;

import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.stubserver.WalletEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** My mounts: the garage from my zone page, riding one and parking it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MountsTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    /** The row's ride/park button: one of two, by the mount's state. */
    private View marker() {
        // Only one of check_state and uncheck_state is looked for at a time: find returns null
        // when a view is absent, so it is tried first, and await then waits for the other.
        View checked = phone.device.find("check_state");
        return checked != null ? checked : phone.await("uncheck_state");
    }

    @Test
    public void myMountsAndSwitchingOne() {
        WalletEndpoints.Purse purse = phone.wallet.purse(phone.me.uid);
        // Each mount is keyed by its id and holds an array of its name and a time; for the second
        // mount that time is one second in the past.
        purse.mounts.put("7", new Object[]{"跑车", 0L});
        purse.mounts.put("8", new Object[]{"过期的马车", System.currentTimeMillis() - 1000});
        phone.login().myPage();
        phone.click("rl_head_bg");
        phone.click("ll_zone_motoring");
        phone.awaitPage(ZuojiaWarehouseFragment.class);
        phone.awaitText("跑车");
        // an expired mount is not listed
        assertEquals(false, phone.shows("过期的马车"));

        // The first tap sets purse.mount to 7, the only listed mount; the second tap, on the
        // button found anew by marker, clears it back to null.
        phone.device.tapOnScreen(marker());
        phone.device.run(1000);
        assertEquals("7", purse.mount);

        phone.device.tapOnScreen(marker());
        phone.device.run(1000);
        assertNull(purse.mount);
    }

    /** My garage pulled up for its next page: an expired mount there is not listed either. */
    @Test
    public void myMountsNextPageLeavesExpiredOnesOut() {
        WalletEndpoints.Purse purse = phone.wallet.purse(phone.me.uid);
        purse.mounts.put("7", new Object[]{"跑车", 0L});
        purse.mounts.put("8", new Object[]{"过期的马车", System.currentTimeMillis() - 1000});
        phone.login().myPage();
        phone.click("rl_head_bg");
        phone.click("ll_zone_motoring");
        phone.awaitPage(ZuojiaWarehouseFragment.class);
        phone.awaitText("跑车");
        View list = phone.device.find("re_fresh_layout");
        // A swipe of -200 dp in y: at the xhdpi qualifier, density 2, that is -400 pixels, which
        // pulls the list past its footer for the next page.
        phone.device.swipe(list, 0, -200 * list.getResources().getDisplayMetrics().density); // past the footer
        phone.device.run(1000);
        assertEquals(false, phone.shows("过期的马车"));
    }

    @Test
    public void mountStore() {
        phone.login();
        phone.click("zhaixin_btn");
        phone.click("iv_user_face");
        phone.click("ll_yz_store");
        phone.awaitPage(com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment.class);
        org.junit.Assert.assertTrue(phone.webUrl(), phone.webUrl().contains("/share/store.html"));
    }

    @Test
    public void anotherUsersGarage() {
        com.ixnetor.stubserver.Store.Account anchor = phone.device.server.store.register("13800000002", "abc123", "主播", 0);
        // The anchor owns mount 9 and rides it; my subscription to the anchor is what lists it
        // under 我的订阅, the path this test takes into its zone.
        phone.wallet.purse(anchor.uid).mounts.put("9", new Object[]{"城堡马车", 0L});
        phone.wallet.purse(anchor.uid).mount = "9";
        phone.wallet.purse(phone.me.uid).subscriptions.put(anchor.uid, "20:00");
        phone.login().myPage();
        // the anchor's zone, from my subscriptions
        phone.clickText("我的订阅");
        phone.clickText("主播");
        phone.click("ll_zone_motoring");
        phone.awaitPage(ZuojiaWarehouseFragment.class);
        phone.awaitText("城堡马车");
        // not mine: nothing to ride or park
        assertNull(phone.device.find("check_state"));
        assertNull(phone.device.find("uncheck_state"));
    }
}
