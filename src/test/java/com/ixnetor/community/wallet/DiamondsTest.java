package com.ixnetor.community.wallet;

import com.ixnetor.community.ui.biz.pay.fragment.BuyDiamondFragment;
import com.ixnetor.community.ui.biz.pay.fragment.DiamondRechargeFragment;
import com.ixnetor.community.ui.biz.pay.fragment.MyDiamondFragment;
import com.ixnetor.community.ui.biz.pay.fragment.PayResultFragment;
import com.ixnetor.stubserver.WalletEndpoints;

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

/** My diamonds, and buying some: the order is made, the payment answers unpaid, the result says so, the balance stays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiamondsTest {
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
    public void myDiamondsAndBuyingSome() {
        phone.me.diamond = "120";
        phone.login().myPage();
        phone.click("orange_diamond");
        phone.awaitPage(MyDiamondFragment.class);
        assertEquals("120", phone.device.text("tv_my_diamond_count"));
        phone.back();

        // the home tab's face opens the left menu, whose recharge row lists the packages
        phone.click("zhaixin_btn");
        phone.click("iv_user_face");
        phone.click("ll_my_recharge");
        phone.awaitPage(BuyDiamondFragment.class);
        phone.device.run(1000);
        android.widget.ListView packages = (android.widget.ListView) phone.await("lv_buy_diamond_list");
        packages.performItemClick(packages.getChildAt(0), 0, 0);
        phone.device.run(300);
        phone.awaitPage(DiamondRechargeFragment.class);
        phone.click("rl_ali_pay");
        phone.awaitPage(PayResultFragment.class);
        phone.awaitText("支付宝支付失败，请稍候再试！-用户取消");

        assertEquals(1, phone.wallet.orders.size());
        WalletEndpoints.Order order = phone.wallet.orders.values().iterator().next();
        assertFalse(order.paid);
        assertEquals(phone.me.uid, order.uid);
        assertEquals("120", phone.me.diamond);

        // done: the pay pages close, back on the packages with the balance as it was
        phone.clickText("Done");
        phone.awaitPage(BuyDiamondFragment.class);
        assertEquals("120", phone.device.text("tv_my_diamond_count"));
    }
}
