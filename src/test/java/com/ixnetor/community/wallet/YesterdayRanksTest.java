/*
 * A Robolectric test of yesterday's charm rank: gifts are written straight into the wallet with
 * back-dated times, the wallet is told to publish yesterday's ranks after login, and the test
 * follows the notice to the rank page. Only gifts dated yesterday should rank, and the three
 * receivers check this.
 */
package com.ixnetor.community.wallet;

import com.ixnetor.community.ui.biz.ranklist.fragment.CharmYesterdayFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzNotificationFragment;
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

import java.time.LocalDateTime;

import static org.junit.Assert.assertFalse;

/** Yesterday's charm rank, opened from the notice the server sends when the day is over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YesterdayRanksTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    /**
     * Appends one gift record to the wallet; daysAgo 1 dates it yesterday at the current time of
     * day, 0 dates it today.
     */
    private void gift(Store.Account from, Store.Account to, long diamonds, int daysAgo) {
        WalletEndpoints.Gift gift = new WalletEndpoints.Gift();
        gift.from = from.uid;
        gift.to = to.uid;
        gift.diamonds = diamonds;
        gift.time = LocalDateTime.now().minusDays(daysAgo);
        phone.wallet.gifts.add(gift);
    }

    @Test
    public void yesterdaysCharmRankFromItsNotice() {
        Store store = phone.device.server.store;
        Store.Account fan = store.register("13800000002", "abc123", "阿富", 1);
        Store.Account rival = store.register("13800000003", "abc123", "对手", 2);
        Store.Account newcomer = store.register("13800000004", "abc123", "新星", 2);
        gift(fan, phone.me, 300, 1);
        gift(fan, rival, 100, 1);
        // The largest gift, 500, is today's, so 新星 must stay off yesterday's rank while 小明 (300)
        // and 对手 (100) are on it.
        gift(fan, newcomer, 500, 0);

        phone.login();
        // Published after login, so the notice lands in the logged-in user's list.
        phone.wallet.publishYesterdayRanks();
        phone.click("find_btn");
        phone.clickText("昨日魅力榜");
        phone.awaitPage(YzNotificationFragment.class);
        phone.awaitText("查看昨日魅力榜");
        phone.clickText("查看昨日魅力榜");
        phone.awaitPage(CharmYesterdayFragment.class);
        phone.awaitText("小明");
        phone.awaitText("对手");
        assertFalse(phone.shows("新星"));
    }
}
