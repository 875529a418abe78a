package com.ixnetor.community.live;

import com.ixnetor.community.R;
import com.ixnetor.community.start.Device;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A room's share sheet and its extras. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomExtrasTest {
    private Device device;
    private LiveEndpoints live;
    private Store.Account me;
    private Store.Account anchor;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        live = Live.live(device);
        me = Live.user(device, "小明");
        anchor = Live.user(device, "一号主播");
    }

    @After
    public void tearDown() {
        device.shutdown();
    }

    @Test
    public void shareCancelled() {
        LiveEndpoints.Room room = live.openRoom(anchor);
        Live.enterRoom(device, me, anchor);
        device.click("img_share");
        device.run(500);
        assertTrue(device.shows(device.app.getString(R.string.share_anchor_title)));
        // WeChat, the first of the sheet's targets
        android.view.ViewGroup targets = (android.view.ViewGroup) device.find("image_view").getParent().getParent();
        device.tap(targets.getChildAt(0));
        device.run(1500);
        // the share sheet answered "cancelled": nothing went out
        assertFalse(device.shows(device.app.getString(R.string.share_anchor_title)));
        assertEquals(0, room.shares);
    }

    @Test
    public void heatRank() {
        live.openRoom(anchor);
        Store.Account fan = Live.user(device, "大粉丝");
        live.give(fan, anchor, 2, 3);
        Live.enterRoom(device, me, anchor);
        device.click("heat_num_view");
        device.run(1000);
        assertTrue(device.shows(device.app.getString(R.string.rank_heat_instruction)));
        device.awaitText("大粉丝", 3000);
        Live.backKey(device);
        assertFalse(device.shows(device.app.getString(R.string.rank_heat_instruction)));
    }
}
