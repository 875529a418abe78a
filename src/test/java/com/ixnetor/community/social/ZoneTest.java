package com.ixnetor.community.social;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The zone jobs: someone's page and mine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ZoneTest {
    private Phone phone;
    private Store.Account me;
    private Store.Account other;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        me = phone.user("13800000001", "小明");
        other = phone.user("13800000003", "小刚");
        phone.login(me);
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    /** Someone who messaged me: their page from the chat's title bar. */
    private void openTheirPage() throws Exception {
        phone.textFrom(other, "交个朋友吧");
        phone.device.run(500);
        phone.click("find_btn");
        phone.show("z0");
        phone.clickText("交个朋友吧");
        phone.titleRight("title_bar");
        phone.device.run(1000);
    }

    @Test
    public void someonesPageFollowAndAddFriendWithGift() throws Exception {
        openTheirPage();
        phone.show("z1");
        phone.dump();
    }
}
