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

/** The system-message jobs: official messages, notifications, red-packet notices, friend requests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoticesTest {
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

    private void push(int cid, String json) {
        assertTrue(phone.device.server.im.push(me.uid, cid, 0, json));
        phone.device.run(1000);
    }

    @Test
    public void officialMessages() throws Exception {
        push(2031, "{\"msgid\":\"gf1\",\"pushInfo\":{\"type\":1,\"title\":\"系统公告\",\"content\":\"周末活动开始了\"}}");
        phone.click("find_btn");
        phone.device.run(500);
        phone.clickText("系统公告");
        phone.device.run(1000);
        assertEquals("YzGuanFangFragment", phone.topFragment());
        assertTrue(phone.shows("周末活动开始了"));
    }
}
