/*
 * Walks my page after login, checking its name, its diamond count and the uid copy button, and
 * that each item row opens its own page. Each item is opened by its visible label and awaited as
 * the expected fragment or web address. It is then closed with back, so the next label is found on
 * my page again.
 */
package com.ixnetor.community.wallet;

import android.content.ClipboardManager;
import android.content.Context;

import com.ixnetor.community.ui.biz.myinfo.fragment.MySubFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.OfficialVerifyFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.community.ui.biz.verify.fragment.PersonVerifyFragment;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyLevelFragment;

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
import static org.robolectric.Shadows.shadowOf;

/** My page (tab 4) and each of its items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyPageTest {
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
    public void myPageAndItsItems() throws Exception {
        // The diamond count is set on my account before login, so my page's first load shows 120.
        phone.me.diamond = "120";
        phone.login().myPage();
        assertTrue(phone.shows("小明"));
        assertTrue(phone.shows("120"));

        // copy_btn puts my uid on the clipboard as a decimal string; the first item of the primary
        // clip is compared with it.
        phone.click("copy_btn");
        ClipboardManager clipboard = (ClipboardManager) phone.device.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(phone.me.uid), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        phone.clickText("我的收益");
        phone.awaitPage(WebViewFragment.class);
        // The web items all share WebViewFragment, so each one is told apart by the address its
        // WebView last loaded.
        assertTrue(phone.webUrl(), phone.webUrl().contains("/charm/withdraw/index.html"));
        phone.back();

        phone.clickText("我的订阅");
        phone.awaitPage(MySubFragment.class);
        phone.back();
        phone.clickText("认证中心");
        phone.awaitPage(PersonVerifyFragment.class);
        phone.back();
        phone.clickText("通话认证");
        phone.awaitPage(OfficialVerifyFragment.class);
        phone.back();
        phone.clickText("通话设置");
        phone.awaitPage(VideoSetFragment.class);
        phone.back();
        phone.clickText("幸运转盘");
        phone.awaitPage(WebViewFragment.class);
        assertTrue(phone.webUrl(), phone.webUrl().contains("/turntable/index.html"));
        phone.back();
        phone.clickText("我的等级");
        phone.awaitPage(MyLevelFragment.class);
        phone.back();

    }
}
