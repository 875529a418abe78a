package com.ixnetor.community.wallet;

import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.ViewZoneGuardBeGuardedCircle;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Who guards me: my top givers, from the guard face on my page's charm row; hiding from guard lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuardsTest {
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
    public void whoGuardsMe() {
        Store store = phone.device.server.store;
        Store.Account big = store.register("13800000002", "abc123", "大哥", 1);
        Store.Account small = store.register("13800000003", "abc123", "小弟", 1);
        big.diamond = "1000";
        small.diamond = "1000";
        phone.wallet.gift(small.uid, phone.me.uid, 0, 20);
        phone.wallet.gift(big.uid, phone.me.uid, 0, 300);

        phone.login().myPage();
        View charm = phone.await("zone_charm_count_item");
        Phone.find(charm, ViewZoneGuardBeGuardedCircle.class).performClick();
        phone.awaitText("大哥");
        phone.awaitText("小弟");
        assertTrue(phone.shows("300"));
    }

    /**
     * Hiding on my guard list (from my page's wealth row) is a privilege from its wealth level on: below it, the
     * message; at it, the ones I hide are left out of the list as another user sees it (in my room).
     */
    @Test
    public void hidingOnMyGuardList() {
        Store store = phone.device.server.store;
        Store.Account big = store.register("13800000002", "abc123", "大哥", 1);
        Store.Account small = store.register("13800000003", "abc123", "小弟", 1);
        big.diamond = "1000";
        small.diamond = "1000";
        phone.wallet.gift(small.uid, phone.me.uid, phone.me.uid, 20);
        phone.wallet.gift(big.uid, phone.me.uid, phone.me.uid, 300);
        phone.device.server.part(LiveEndpoints.class).openRoom(phone.me);

        phone.login().myPage();
        phone.device.tapOnScreen(Phone.find(phone.await("rich_man_factor"), ViewZoneGuardBeGuardedCircle.class));
        phone.awaitText("大哥");
        phone.device.tapOnScreen(phone.await("tv_hide"));
        assertEquals("暂未开通隐身特权", ShadowToast.getTextOfLatestToast());
        phone.device.tapOnScreen(phone.await("yiv_guiren_dialog_close"));

        phone.me.level = 20; // the level of the hiding privilege
        phone.device.tapOnScreen(Phone.find(phone.await("rich_man_factor"), ViewZoneGuardBeGuardedCircle.class));
        phone.awaitText("大哥");
        phone.device.tapOnScreen(phone.await("tv_hide"));
        phone.device.tapOnScreen(phone.device.findText("大哥"));
        phone.device.tapOnScreen(phone.await("tv_hide"));
        phone.device.run(1000);
        phone.device.tapOnScreen(phone.await("yiv_guiren_dialog_close"));

        // 小弟 on this phone, in my room: my guard list from its guard count
        phone.device.tap(((YZTitleBar) phone.device.find("yz_title_bar")).getRightView());
        phone.click("view_exit_login");
        phone.device.tapOnScreen(phone.device.findText(phone.device.app.getString(R.string.quit)));
        phone.click("tv_protocol_tips");
        phone.click("btn_login");
        phone.await("et_account");
        phone.device.type("et_account", small.phone);
        phone.device.type("et_password", "abc123");
        phone.click("btn_login");
        ShadowChoreographer.setPaused(true);
        phone.clickText("小明");
        phone.device.tapOnScreen(phone.await("tv_zhai_quan_count"));
        phone.awaitText("小弟");
        assertFalse(phone.shows("大哥"));
    }

    /** A giver at the hiding level hides from an anchor's guard list, opened in the room from its guard count. */
    @Test
    public void hidingFromAnAnchorsGuardList() {
        Store.Account anchor = phone.device.server.store.register("13800000009", "abc123", "主播", 0);
        phone.device.server.part(LiveEndpoints.class).openRoom(anchor);
        phone.me.diamond = "1000";
        phone.me.level = 20; // the level of the hiding privilege
        phone.wallet.gift(phone.me.uid, anchor.uid, anchor.uid, 300);
        ShadowChoreographer.setPaused(true);

        phone.login().clickText("主播");
        phone.device.tapOnScreen(phone.await("tv_zhai_quan_count"));
        phone.awaitText("小明");
        phone.device.tapOnScreen(phone.await("rank_hide"));
        assertEquals(phone.device.app.getString(R.string.rank_alread_hide_tips), ShadowToast.getTextOfLatestToast());
        phone.awaitText(phone.device.app.getString(R.string.rank_alread_hide));
    }
}
