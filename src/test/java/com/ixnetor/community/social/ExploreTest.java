package com.ixnetor.community.social;

import com.ixnetor.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        Phone phone = new Phone();
        try {
            Store.Account me = phone.user("13800000001", "小明");
            Store.Account friend = phone.user("13800000002", "小红");
            Phone.befriend(me, friend);
            long t = System.currentTimeMillis();
            phone.login(me);
            System.out.println("login took " + (System.currentTimeMillis() - t));
            phone.textFrom(friend, "你好[微笑]");
            phone.device.run(1000);
            phone.click("find_btn");
            phone.device.run(1000);
            phone.show("tab3");
            System.out.println("inbox " + phone.social.em.isOnline(me.uid));
        } finally {
            phone.device.shutdown();
        }
    }
}
