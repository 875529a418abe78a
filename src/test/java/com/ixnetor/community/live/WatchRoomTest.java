package com.ixnetor.community.live;

import com.ixnetor.community.start.Device;
import com.ixnetor.community.ui.widget.RoomVerticalViewPager;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WatchRoomTest {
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
    public void watchAndSwipeToNext() throws Exception {
        Store.Account me = Live.user(device, "小明");
        Store.Account first = Live.user(device, "一号主播");
        Store.Account second = Live.user(device, "二号主播");
        LiveEndpoints live = Live.live(device);
        live.openRoom(first).liveBonds = 10;
        live.openRoom(second);
        Live.login(device, me);
        Live.clickText(device, "一号主播");
        Live.awaitText(device, "Room ID: " + first.uid, 5000);
        assertTrue(live.room(first).viewers.contains(me.uid));

        // swiping up brings the next room of the list
        RoomVerticalViewPager pager = Live.view(device, RoomVerticalViewPager.class);
        Live.swipeUp(device, pager);
        Live.awaitText(device, "二号主播", 5000);
        assertTrue(live.room(second).viewers.contains(me.uid));
        assertTrue(live.room(first).viewers.isEmpty());
    }
}
