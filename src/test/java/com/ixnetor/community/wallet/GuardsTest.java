package com.ixnetor.community.wallet;

import android.view.View;

import com.ixnetor.community.ui.widget.ViewZoneGuardBeGuardedCircle;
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

/** Who guards me: my top givers, from the guard face on my page's charm row. */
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
}
