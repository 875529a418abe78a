/*
 * Checks the diamond wallet pages: the balance, buying a package, exchanging earned coupons,
 * tasks, phone-card recharge and a paid answer. Each test builds a Phone, seeds phone.me or
 * phone.wallet, logs in and walks the pages with Phone's helpers. It then asserts both the texts
 * shown and the store and wallet records the server kept. The pay answer used by a purchase is
 * PayTask.answer, a static field shared by every test in the JVM. The one test that changes it
 * restores it in a finally block.
 */
package com.ixnetor.community.wallet;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.pay.fragment.BuyDiamondFragment;
import com.ixnetor.community.ui.biz.pay.fragment.DiamondRechargeFragment;
import com.ixnetor.community.ui.biz.pay.fragment.MyDiamondFragment;
import com.ixnetor.community.ui.biz.pay.fragment.MyZhaiQuanExchangeFragment;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.stubserver.Store;
import com.ixnetor.community.ui.biz.pay.fragment.PayResultFragment;
import com.ixnetor.community.ui.biz.pay.fragment.PhoneCardRechargeFragment;
import com.ixnetor.community.ui.biz.pay.fragment.TaskRoomFragment;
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
import static org.junit.Assert.assertTrue;

/** My diamonds, and buying some: the order is made, the payment answers unpaid, the result says so, the balance stays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiamondsTest {
    /**
     * A new Phone per test, so each test starts with a new device, account and wallet.
     */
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
        // Balances are kept as strings, and the page is expected to show this value as given.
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
        // Clicks the first package, position 0.
        packages.performItemClick(packages.getChildAt(0), 0, 0);
        phone.device.run(300);
        phone.awaitPage(DiamondRechargeFragment.class);
        phone.click("rl_ali_pay");
        phone.awaitPage(PayResultFragment.class);
        // The pay answer is a cancel, so the result page shows the failure with the cancel reason.
        phone.awaitText("支付宝支付失败，请稍候再试！-用户取消");

        assertEquals(1, phone.wallet.orders.size());
        WalletEndpoints.Order order = phone.wallet.orders.values().iterator().next();
        assertFalse(order.paid);
        assertEquals(phone.me.uid, order.uid);
        // The order exists but is unpaid, belongs to me, and left the balance at "120".
        assertEquals("120", phone.me.diamond);

        // 联系客服 says where customer service is
        phone.device.tapOnScreen(phone.await("tv_payresult_contact_service"));
        phone.awaitText("[web] 联系客服");
        phone.back();

        // done: the pay pages close, back on the packages with the balance as it was
        phone.clickText("完成");
        phone.awaitPage(BuyDiamondFragment.class);
        assertEquals("120", phone.device.text("tv_my_diamond_count"));

        // 记录: the recharge records list the order, unpaid
        phone.device.tapOnScreen(((YZTitleBar) phone.await("yz_title_bar")).getRightView());
        phone.awaitPage(WebViewFragment.class);
        phone.awaitText("[web] 充值记录");
        // The record line is built from the order's own id, so only that order matches.
        phone.awaitText("订单 " + order.orderid + " ￥6.00 未支付");
    }

    @Test
    public void buyDiamondsOnTheWeb() {
        phone.login().myPage();
        // the diamond row's recharge button opens the buying page (a fixed address)
        phone.clickText(phone.device.app.getString(R.string.recharge));
        phone.awaitPage(WebViewFragment.class);
        // The actual address is passed as the failure message, so a wrong page shows where the
        // button led.
        assertTrue(phone.webUrl(), phone.webUrl().contains("/charmRecharge/index.html"));
        // it lists the recharge packages
        phone.awaitText("60钻石 ￥6");
    }

    @Test
    public void exchangeEarningsForDiamonds() {
        Store.Account fan = phone.device.server.store.register("13800000002", "abc123", "小红", 2);
        fan.diamond = "500";
        // Moves 150 from the fan to me, which shows up as 150 coupons on the exchange page.
        phone.wallet.gift(fan.uid, phone.me.uid, 0, 150);
        // 5 diamonds to start, so a 100-diamond exchange must give 105.
        phone.me.diamond = "5";
        phone.login().myPage();
        phone.click("orange_diamond");
        phone.click("commonListItem_exchange_diamond");
        phone.awaitPage(MyZhaiQuanExchangeFragment.class);
        assertEquals("150", phone.device.text("yztv_my_zhaiquan_num"));
        phone.clickText("100券");
        // The confirm text has placeholders xx and yy, both filled with 100 for this option.
        phone.awaitText(phone.device.app.getString(R.string.zhaiquan_exchange_diamond_hit).replace("xx", "100").replace("yy", "100"));
        phone.clickText(phone.device.app.getString(R.string.zhaiquan_exchange_diamond_affirm));
        phone.awaitText(phone.device.app.getString(R.string.exchange_diamond_succeed));
        assertEquals("105", phone.me.diamond);
        assertEquals("105", phone.device.text("yztv_my_orange_diamond_num"));
        // After one exchange: 5 + 100 = 105 diamonds, and 150 − 100 = 50 coupons.
        assertEquals("50", phone.device.text("yztv_my_zhaiquan_num"));
        // Clicks the affirm text again, on the success dialog, before the next exchange.
        phone.clickText(phone.device.app.getString(R.string.zhaiquan_exchange_diamond_affirm));

        // 50 coupons left: not enough for another 100
        phone.clickText("100券");
        phone.clickText(phone.device.app.getString(R.string.zhaiquan_exchange_diamond_affirm));
        phone.awaitText(phone.device.app.getString(R.string.zhaiquan_notenough));
        // The refused exchange leaves the balance at 105.
        assertEquals("105", phone.me.diamond);

        // 记录 of my diamonds: the exchange, and 兑换: the balances
        phone.device.tapOnScreen(phone.await("tv_left_button"));
        phone.back();
        phone.awaitPage(MyDiamondFragment.class);
        phone.device.tapOnScreen(((YZTitleBar) phone.await("yz_title_bar")).getRightView());
        phone.awaitPage(WebViewFragment.class);
        phone.awaitText("[web] 消费记录");
        phone.awaitText("宅券兑换 +100钻石");
        phone.back();
        phone.device.tapOnScreen(phone.await("tv_my_diamond_recharge_zhaibi"));
        phone.awaitPage(WebViewFragment.class);
        // The balances page shows the new 105 diamonds.
        phone.awaitText("钻石 105 宅币 0");
    }

    /** The button of the task row with this name. */
    private android.view.View taskButton(String name) {
        phone.awaitText(name);
        // Starts at the view showing the name and climbs parents until one holds a task_btn; the
        // row must have such an ancestor.
        android.view.View row = phone.device.findText(name);
        int id = phone.device.app.getResources().getIdentifier("task_btn", "id", phone.device.app.getPackageName());
        while (row.findViewById(id) == null) {
            row = (android.view.View) row.getParent();
        }
        return row.findViewById(id);
    }

    @Test
    public void earnCoinsWithTasks() {
        phone.login().myPage();
        phone.click("orange_diamond");
        phone.click("CommonListItem_earn_zhaibi");
        phone.awaitPage(TaskRoomFragment.class);
        // the day's login: its coins
        phone.device.tap(taskButton("每日登录"));
        phone.awaitText("成功领取奖励！");
        // Claiming the daily login pays 5 gold, after which its button is disabled.
        assertEquals("5", phone.me.gold);
        phone.device.run(500);
        assertFalse(taskButton("每日登录").isEnabled());

        // the share task: WeChat is not on this phone, the share is cancelled and earns nothing
        phone.device.tap(taskButton("分享到微信"));
        phone.awaitText(phone.device.app.getString(R.string.share_cancel));
        assertEquals("0", phone.me.diamond);
        // The share task's button stays enabled, so it can be tried again.
        assertTrue(taskButton("分享到微信").isEnabled());
    }

    @Test
    public void phoneCardRecharge() {
        phone.login();
        phone.click("zhaixin_btn");
        phone.click("iv_user_face");
        phone.click("ll_my_recharge");
        phone.awaitPage(BuyDiamondFragment.class);
        phone.device.run(1000);
        android.widget.ListView packages = (android.widget.ListView) phone.await("lv_buy_diamond_list");
        packages.performItemClick(packages.getChildAt(0), 0, 0);
        phone.awaitPage(DiamondRechargeFragment.class);
        phone.click("rl_telecom_recharge_card");
        phone.awaitPage(PhoneCardRechargeFragment.class);
        assertTrue(phone.shows(phone.device.app.getString(R.string.telecom_pay_card)));
        int input = phone.device.app.getResources().getIdentifier("et_input_tip", "id", phone.device.app.getPackageName());
        ((android.widget.EditText) phone.await("ll_card_number").findViewById(input)).setText("1234567890");
        ((android.widget.EditText) phone.await("ll_card_password").findViewById(input)).setText("9876");
        phone.click("tv_commit");
        // the safety shield turns while the card is handed over; the card itself orders nothing
        android.view.View shield = phone.await("ll_safe_shield");
        assertTrue(shield.isShown());
        phone.device.run(2500);
        assertFalse(shield.isShown());
        // No order was made for the card.
        assertTrue(phone.wallet.orders.isEmpty());
    }

    @Test
    public void paymentAnsweredPaid() {
        // only a test may make the billing stand-in answer paid
        com.alipay.sdk.app.PayTask.answer = "resultStatus={9000};memo={};result={}";
        // The try/finally puts PayTask.answer back to CANCELLED, even on failure, because the
        // field is static and other tests expect the cancel answer.
        try {
            phone.login();
            phone.click("zhaixin_btn");
            phone.click("iv_user_face");
            phone.click("ll_my_recharge");
            phone.awaitPage(BuyDiamondFragment.class);
            phone.device.run(1000);
            android.widget.ListView packages = (android.widget.ListView) phone.await("lv_buy_diamond_list");
            packages.performItemClick(packages.getChildAt(0), 0, 0);
            phone.awaitPage(DiamondRechargeFragment.class);
            phone.click("rl_ali_pay");
            phone.awaitPage(PayResultFragment.class);
            phone.device.run(500);
            assertTrue(phone.await("tv_pay_success").isShown());
            // Neither the failure text is shown nor more than one order made.
            assertFalse(phone.shows("支付宝支付失败"));
            assertEquals(1, phone.wallet.orders.size());
        } finally {
            com.alipay.sdk.app.PayTask.answer = com.alipay.sdk.app.PayTask.CANCELLED;
        }
    }
}
