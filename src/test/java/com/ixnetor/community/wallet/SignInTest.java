package com.ixnetor.community.wallet;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.community.entity.eventbus.SignEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Daily sign-in: the card the IM login event opens, and the check-in item of my page; once a day. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {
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
    public void dailySignIn() {
        phone.me.diamond = "5";
        phone.login();
        // the IM server's login answer opens today's card by itself; closed unsigned
        phone.awaitText("签到领取奖励");
        phone.click("close");
        assertFalse(phone.shows("签到领取奖励"));
        // the next login answer of the day opens no card
        EventBus.get().post(new SignEvent());
        phone.device.run(1500);
        assertFalse(phone.shows("签到领取奖励"));

        phone.myPage();
        phone.clickText("签到");
        phone.clickText("签到领取奖励");
        phone.awaitText("您已连续签到1天");
        assertEquals("15", phone.me.diamond);
        assertEquals(LocalDate.now(), phone.wallet.purse(phone.me.uid).signed.last());
        phone.click("tv_sure");

        phone.clickText("签到");
        phone.awaitText("已签到");
        phone.clickText("已签到");
        assertEquals("15", phone.me.diamond);
    }
}
