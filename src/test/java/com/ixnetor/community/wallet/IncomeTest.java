package com.ixnetor.community.wallet;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.pay.fragment.MyIncomeFragment;
import com.ixnetor.community.ui.biz.pay.fragment.MyZhaiQuanExchangeFragment;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;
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

/** My income: the earnings the gifts I got brought, their page and the withdraw page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IncomeTest {
    /**
     * A new Phone for each test: its device, its logged-in user 小明 and its wallet endpoints are
     * all built in setUp.
     */
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        // Shutting the device down after each test ends what it started, so the next test runs on
        // its own new device.
        phone.device.shutdown();
    }

    @Test
    public void myIncome() {
        // The fan is given 100 diamonds, enough for the 66 it gives. The gift call's true result
        // is asserted, and because the gift is made before login, my page's first load already
        // sees it.
        Store.Account fan = phone.device.server.store.register("13800000002", "abc123", "小红", 2);
        fan.diamond = "100";
        assertTrue(phone.wallet.gift(fan.uid, phone.me.uid, 0, 66));
        phone.login().myPage();
        // The coupon count is in a child TextView of the orange_ticket row, found by its resource
        // name right_text_content through getIdentifier; the 66 given shows as 66.
        assertEquals("66", ((android.widget.TextView) phone.await("orange_ticket").findViewById(
                phone.device.app.getResources().getIdentifier("right_text_content", "id", phone.device.app.getPackageName()))).getText().toString());

        phone.click("orange_ticket");
        phone.awaitPage(WebViewFragment.class);
        // The row opens index.html, while the withdraw label below opens index2.html; the URL is
        // passed as the failure message, so a mismatch shows the address that was loaded.
        assertTrue(phone.webUrl(), phone.webUrl().contains("/charm/withdraw/index.html"));
        phone.back();

        phone.clickText(phone.device.app.getString(R.string.withdraw));
        phone.awaitPage(WebViewFragment.class);
        assertTrue(phone.webUrl(), phone.webUrl().contains("/charm/withdraw/index2.html"));
    }

    @Test
    public void withdrawRecordAndCouponDetail() {
        Store.Account fan = phone.device.server.store.register("13800000002", "abc123", "小红", 2);
        fan.diamond = "500";
        // 小红 sends me 150 coupons out of 500 diamonds. After 100 of them are exchanged, the
        // records must show both the +150 coming in and the -100 going out.
        phone.wallet.gift(fan.uid, phone.me.uid, 0, 150);
        phone.login();
        phone.click("zhaixin_btn");
        phone.click("iv_user_face");
        phone.click("ll_my_earn");
        phone.awaitPage(MyIncomeFragment.class);
        // 100 of the 150 coupons taken out as diamonds
        phone.device.tapOnScreen(phone.await("yztv_exchange_diamond"));
        phone.awaitPage(MyZhaiQuanExchangeFragment.class);
        phone.clickText("100券");
        phone.clickText(phone.device.app.getString(R.string.zhaiquan_exchange_diamond_affirm));
        phone.awaitText(phone.device.app.getString(R.string.exchange_diamond_succeed));
        phone.clickText(phone.device.app.getString(R.string.zhaiquan_exchange_diamond_affirm));
        phone.back();

        // 提现记录 lists it; 券明细 the gift in and the exchange out
        phone.device.tapOnScreen(phone.await("tv_recode"));
        phone.awaitPage(WebViewFragment.class);
        phone.awaitText("[web] 提现记录");
        phone.awaitText("兑换钻石 -100券");
        phone.back();
        phone.device.tapOnScreen(phone.await("tv_stock_detail"));
        phone.awaitPage(WebViewFragment.class);
        phone.awaitText("[web] 券明细");
        phone.awaitText("小红送的礼物 +150券");
        assertTrue(phone.shows("兑换钻石 -100券"));
    }

    @Test
    public void withdrawFromTheLeftMenusIncomePage() {
        // My cash balance is set on the account before login, and the income page shows it with
        // the 元 suffix, as 12.5元.
        phone.me.money = "12.5";
        phone.login();
        phone.click("zhaixin_btn");
        phone.click("iv_user_face");
        phone.click("ll_my_earn");
        phone.awaitPage(MyIncomeFragment.class);
        phone.awaitText("12.5元");

        // not verified: the real name first
        phone.click("withdraw_to_weichat");
        phone.awaitText(phone.device.app.getString(R.string.withdraw_realname_auth_tips));
        phone.clickText(phone.device.app.getString(R.string.cancel));

        // verified, with WeChat bound: the official account is copied and WeChat opened
        phone.wallet.purse(phone.me.uid).idcard = 1;
        phone.me.openIds.put(2, "wx-openid");
        phone.click("withdraw_to_weichat");
        phone.clickText(phone.device.app.getString(R.string.open_wechat));
        // The intents the app sends outside itself are recorded in device.elsewhere; the last one
        // must target the WeChat package com.tencent.mm.
        android.content.Intent wechat = phone.device.elsewhere.get(phone.device.elsewhere.size() - 1);
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
    }
}
