package com.ixnetor.community.live;

import com.ixnetor.community.start.Device;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BrowseRoomsTest {
    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.shutdown();
    }

    @Test
    public void hotAndNewestTabs() throws Exception {
        Store.Account me = Live.user(device, "小明");
        Store.Account early = Live.user(device, "早播主播");
        Store.Account late = Live.user(device, "晚播主播");
        Live.live(device).openRoom(early).liveBonds = 100;
        Live.live(device).openRoom(late);
        Live.login(device, me);
        System.out.println(Live.screen(device));
        device.screenshot(new java.io.File("target/live/hot.png"));
        assertTrue(Live.screen(device), Live.shows(device, "早播主播"));
    }
}
