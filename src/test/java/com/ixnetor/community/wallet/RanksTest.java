/*
 * Checks the rank pages opened from the home tab's rank icon against gifts seeded into the wallet
 * before login. Gifts made now count for today, the week and the month, while one gift record
 * dated a day back drives the yesterday tab. The charm rank lists receivers, the wealth rank lists
 * givers, and an area choice keeps only accounts whose addr lies in that area. Location
 * permissions are granted before login in both tests. The second test checks that a wealth area
 * choice is dropped once the rank page is left and opened again.
 */
package com.ixnetor.community.wallet;

import com.ixnetor.community.ui.biz.ranklist.fragment.RankListMainFragment;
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
import static org.junit.Assert.assertTrue;

/** The charm and rich ranks by day, week and month, and by area, from the home tab's rank icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RanksTest {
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
     * The parameter named phone shadows the field, so the field is reached as this.phone; each
     * user gets 1000 diamonds to give from and the given addr for the area ranks.
     */
    private Store.Account user(String phone, String nickname, String addr) {
        Store.Account account = this.phone.device.server.store.register(phone, "abc123", nickname, 2);
        account.addr = addr;
        account.diamond = "1000";
        return account;
    }

    @Test
    public void charmAndRichRanks() {
        Store.Account anchorA = user("13800000002", "广州主播", "广东 广州");
        Store.Account anchorB = user("13800000003", "成都主播", "四川 成都");
        Store.Account fanA = user("13800000004", "阿富", "");
        Store.Account fanB = user("13800000005", "阿贵", "");
        phone.wallet.gift(fanA.uid, anchorA.uid, 1, 100);
        phone.wallet.gift(fanB.uid, anchorB.uid, 1, 50);
        // A gift record added to the list by hand, so that its time can be set to yesterday: 70
        // diamonds from 阿贵 to 成都主播, which only the 昨日 tab should count.
        WalletEndpoints.Gift yesterday = new WalletEndpoints.Gift();
        yesterday.from = fanB.uid;
        yesterday.to = anchorB.uid;
        yesterday.diamonds = 70;
        yesterday.time = LocalDateTime.now().minusDays(1);
        phone.wallet.gifts.add(yesterday);

        phone.allow(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION).login();
        phone.click("icon_rank");
        phone.awaitPage(RankListMainFragment.class);
        // charm, today: both anchors
        phone.awaitText("广州主播");
        assertTrue(phone.shows("成都主播"));
        assertFalse(phone.shows("阿富"));

        phone.clickText("昨日");
        // Yesterday holds only the hand-made record, so 成都主播 is listed and 广州主播, whose gift is
        // from today, is not.
        phone.awaitText("成都主播");
        assertFalse(phone.shows("广州主播"));
        phone.clickText("本周");
        phone.awaitText("广州主播");
        phone.clickText("本月");
        phone.awaitText("广州主播");

        // wealth: the givers
        phone.clickText("财富榜");
        phone.awaitText("阿富");
        assertTrue(phone.shows("阿贵"));
        // The wealth rank lists givers only: 阿富 and 阿贵 appear, and the anchors who received the
        // gifts do not.
        assertFalse(phone.shows("广州主播"));

        // charm in one area
        phone.clickText("魅力榜");
        phone.click("ytv_area");
        phone.clickText("广东");
        phone.click("ytv_confirm");
        // Only 广州主播's addr is in 广东, so choosing that area leaves 成都主播 out.
        phone.awaitText("广州主播");
        assertFalse(phone.shows("成都主播"));
    }

    @Test
    public void wealthAreaForgottenAfterLeavingTheRanks() {
        Store.Account anchor = user("13800000002", "广州主播", "广东 广州");
        // Here the givers carry the addresses, 阿富 in 广东 and 阿贵 in 四川, and both give to the one
        // anchor.
        Store.Account fanA = user("13800000004", "阿富", "广东 广州");
        Store.Account fanB = user("13800000005", "阿贵", "四川 成都");
        phone.wallet.gift(fanA.uid, anchor.uid, 1, 100);
        phone.wallet.gift(fanB.uid, anchor.uid, 1, 50);

        phone.allow(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION).login();
        phone.click("icon_rank");
        phone.awaitPage(RankListMainFragment.class);
        // wealth in one area: only the giver from there
        phone.clickText("财富榜");
        phone.awaitText("阿贵");
        phone.click("ytv_area");
        phone.clickText("广东");
        phone.click("ytv_confirm");
        // The run gives the list for the chosen area time to load before 阿富 is awaited and 阿贵 is
        // checked as absent.
        phone.device.run(1000);
        phone.awaitText("阿富");
        assertFalse(phone.shows("阿贵"));

        // left with the page's back arrow and opened again: the wealth rank is nationwide once more,
        // also when the user comes back to it from the charm rank
        phone.click("yziv_back");
        phone.click("icon_rank");
        phone.awaitPage(RankListMainFragment.class);
        phone.clickText("财富榜");
        phone.awaitText("阿贵");
        phone.clickText("魅力榜");
        phone.clickText("财富榜");
        // The 2000 ms run lets the wealth rank load again after the switch back from charm; 全国 as
        // the area label, with both givers listed, shows that no 广东 choice remains.
        phone.device.run(2000);
        phone.awaitText("全国");
        phone.awaitText("阿富");
        assertTrue(phone.shows("阿贵"));
    }
}
