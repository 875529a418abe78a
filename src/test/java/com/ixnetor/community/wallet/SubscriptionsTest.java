/*
 * A Robolectric test that seeds one subscription in the user's purse on the Phone helper's server,
 * then checks that my page's subscription list shows it and that deleting it empties both the
 * purse and the list.
 */
package com.ixnetor.community.wallet;

import com.ixnetor.community.ui.biz.myinfo.fragment.MySubFragment;
import com.ixnetor.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/** My subscriptions of anchors' live hours: listed, and one removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionsTest {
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
    public void mySubscriptions() {
        Store.Account anchor = phone.device.server.store.register("13800000002", "abc123", "主播", 0);
        // Keyed by the anchor's uid, with 20:00 as the time that the list row shows.
        phone.wallet.purse(phone.me.uid).subscriptions.put(anchor.uid, "20:00");
        phone.login().myPage();
        phone.clickText("我的订阅");
        phone.awaitPage(MySubFragment.class);
        phone.awaitText("主播");
        assertTrue(phone.shows("20:00"));

        phone.device.tap(phone.await("tv_del"));
        phone.awaitText("取消预约成功");
        assertTrue(phone.wallet.purse(phone.me.uid).subscriptions.isEmpty());
        // The removal is checked on the server first; the row is checked as gone from the screen
        // only after another half second of run time.
        phone.device.run(500);
        assertTrue(!phone.shows("主播"));
    }
}
