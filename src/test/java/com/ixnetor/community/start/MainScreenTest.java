/*
 * Checks what a logged-in user reaches from the main screen: the four tabs, the left menu's
 * shortcuts, the camera permission, the debug test page, update checks including an enforced
 * update that is downloaded and then installed, city choice, a forced logout by the IM server,
 * recommended anchors, and a web page with its share sheet. setUp builds a fresh Device and
 * registers one account on its stub server's Store. Every test logs in as that account after any
 * server-side setup it needs. Server events such as releases, kicks and pushes are fired through
 * device.server while the app runs, and the test then waits for the texts, pages, intents or
 * notifications they bring.
 */
package com.ixnetor.community.start;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.TestActivity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.community.ui.biz.location.fragment.ChooseCityFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.stubserver.StartEndpoints;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen a logged-in user reaches, and what it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {
    private static final String PASSWORD = "abc123";
    private Device device;
    private Store store;
    /**
     * The one account every test logs in as; the recommended-anchors test reads its follows list.
     */
    private Store.Account me;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        store = device.server.store;
        me = store.register("13800000001", PASSWORD, "小明", 1);
    }

    @After
    public void tearDown() {
        device.shutdown();
    }

    private String string(int id) {
        return device.app.getString(id);
    }

    /** The tab page the main screen shows. */
    private String tabPage() {
        // Here the current page is the main fragment, and its child fragments hold the tab pages.
        Fragment main = device.page();
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            // Several tab pages can sit in the container at once. Only the one that is not hidden
            // is on show, and null means none is.
            if (page.getId() == R.id.fl_fragment_container && !page.isHidden()) {
                return page.getClass().getSimpleName();
            }
        }
        return null;
    }

    @Test
    public void fourTabs() {
        device.login(me.phone, PASSWORD);
        assertTrue(device.page() instanceof MainFragment);
        // Home is the tab on show right after login.
        assertEquals("HomePageMainFragment", tabPage());
        device.click("care_about_btn");
        assertEquals("CareAboutLiveContainer", tabPage());
        device.click("find_btn");
        assertEquals("ZhaixinFragment", tabPage());
        device.click("layout_my_info");
        assertEquals("MyInfoFragment", tabPage());
        // From the last tab this returns to home, which the live list below confirms.
        device.click("zhaixin_btn");
        assertEquals("HomePageMainFragment", tabPage());
        assertNotNull("the live list is on the home page", device.find("module_live_viewPager"));
    }

    @Test
    public void leftMenuShortcuts() {
        device.login(me.phone, PASSWORD);
        device.click("iv_user_face");
        // Waiting for the nickname confirms that the left menu has opened.
        device.awaitText(me.nickname, 3000);
        // Each pair is a menu view id and the simple class name of the page it must open; two ids
        // open the same web page class.
        String[][] shortcuts = {
                {"tv_setting", "SettingFragment"},
                {"ll_my_diamond", "MyDiamondFragment"},
                {"ll_my_recharge", "BuyDiamondFragment"},
                {"ll_my_verify", "PersonVerifyFragment"},
                {"ll_my_earn", "MyIncomeFragment"},
                {"ll_my_task", "TaskRoomFragment"},
                {"ll_help", "WebViewFragment"},
                {"ll_yz_store", "WebViewFragment"},
        };
        // Each shortcut is opened and then backed out of, so every entry is checked starting from
        // the main fragment.
        for (String[] shortcut : shortcuts) {
            device.tapOnScreen(device.find(shortcut[0]));
            device.run(500);
            // The shortcut id is the assertion message, so a failure names its entry.
            assertEquals(shortcut[0], shortcut[1], device.page().getClass().getSimpleName());
            device.back();
            assertTrue(shortcut[0], device.page() instanceof MainFragment);
        }
        // Outside debug mode this item copies the user's uid to the clipboard. debugTestPage shows
        // it opening the test page instead.
        device.click("ll_my_zhai_num");
        ClipboardManager clipboard = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(me.uid), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void leftMenuCamera() {
        device.login(me.phone, PASSWORD);
        // the phone-state request of the main screen's start, answered as the phone asks it
        device.allowPermissions();
        device.click("iv_user_face");
        device.click("ll_my_game");
        // the camera permission is asked first; nothing opens until the user allows it
        assertTrue(device.top() instanceof com.ixnetor.community.ui.biz.main.activity.MainActivity);
        // The second answer is for the camera; only after it does album selection open with its
        // confirm button.
        device.allowPermissions();
        assertTrue(device.top() instanceof com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity);
        assertTrue(device.shows(string(R.string.confirm)));
    }

    @Test
    public void debugTestPage() {
        device.login(me.phone, PASSWORD);
        device.click("iv_user_face");
        // a debug build
        CommonConfig.DEBUG_MODE = true;
        device.click("ll_my_zhai_num");
        device.run(500);
        assertTrue(device.top() instanceof TestActivity);
        assertTrue(device.shows("测试页"));
    }

    @Test
    public void updateCheckNoNewerVersion() {
        device.login(me.phone, PASSWORD);
        device.click("layout_my_info");
        // The right view of the My tab's title bar opens settings; it is reached through
        // YZTitleBar.getRightView().
        device.tap(((YZTitleBar) device.find("yz_title_bar")).getRightView());
        device.click("view_check_version_update");
        // With no release published on the stub server, the check reports the current version as
        // the latest.
        device.awaitText(string(R.string.current_latest_versions), 3000);
    }

    @Test
    public void enforcedUpdateBlocks() {
        // Published before login, so the check at start finds it. Its last argument is true, and
        // the back press below shows that this update can't be put off.
        device.server.part(StartEndpoints.class).publishRelease(30700, "新版本", "修复了一些问题", true);
        device.login(me.phone, PASSWORD);
        device.awaitText("修复了一些问题", 5000);
        // Back must leave the update dialog on screen.
        device.back();
        assertTrue("the update can't be put off", device.shows("修复了一些问题"));
        device.clickText(string(R.string.version_update_confirm));
        assertTrue(device.shows(string(R.string.new_version_downloading)));
        // the new version is downloaded, then offered to the installer
        Intent install = null;
        // Polls in 100 ms steps for at most 5000 ms, which is 50 rounds, scanning the intents sent
        // outside the app for a view action; a later match in the same scan replaces an earlier
        // one.
        for (int waited = 0; install == null && waited < 5000; waited += 100) {
            device.run(100);
            for (Intent sent : device.elsewhere) {
                if (Intent.ACTION_VIEW.equals(sent.getAction())) {
                    install = sent;
                }
            }
        }
        assertNotNull("the installer is asked", install);
        // The installer intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        NotificationManager notifications = (NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 101 must end with the download-complete text.
        assertEquals("下载完成，点击安装", shadowOf(notifications).getNotification(101).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void downloadedUpdateInstallsFromItsNotification() throws Exception {
        device.server.part(StartEndpoints.class).publishRelease(30700, "新版本", "修复了一些问题", true);
        device.login(me.phone, PASSWORD);
        device.awaitText("修复了一些问题", 5000);
        device.clickText(string(R.string.version_update_confirm));
        NotificationManager notifications = (NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = null;
        // The same poll of up to 50 rounds, here waiting for notification 101 to show its done
        // text.
        for (int waited = 0; done == null && waited < 5000; waited += 100) {
            device.run(100);
            Notification shown = shadowOf(notifications).getNotification(101);
            if (shown != null && "下载完成，点击安装".equals(shown.extras.getString(Notification.EXTRA_TEXT))) {
                done = shown;
            }
        }
        assertNotNull("the download is done", done);
        // the installer was put away; a tap on the notification asks it again
        device.elsewhere.clear();
        // Sends the notification's PendingIntent as a tap would.
        done.contentIntent.send();
        device.run(500);
        assertTrue("the installer is asked", device.elsewhere.stream().anyMatch(sent -> Intent.ACTION_VIEW.equals(sent.getAction())));
    }

    @Test
    public void chooseCity() {
        device.login(me.phone, PASSWORD);
        // the main activity's way to open a page by its intent
        Intent intent = new Intent(device.app, MainActivity.class).setAction("otherFragment")
                .putExtra("extra_fragment_intent", new FragmentIntent(ChooseCityFragment.class));
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        device.app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        device.run(500);
        assertTrue(device.page() instanceof ChooseCityFragment);
        // the hot cities, the whole list, and where the phone is: it can't locate
        device.awaitText("北京", 3000);
        device.awaitText("杭州", 3000);
        device.awaitText(string(R.string.location_fail), 3000);
    }

    @Test
    public void forcedOffline() {
        device.login(me.phone, PASSWORD);
        // Gives the app time to connect to the stub IM server before it is checked as online.
        device.run(2000);
        assertTrue("connected to the IM server", device.server.im.isOnline(me.uid));
        // A kick from the IM server must bring up the app's force-offline notice.
        device.server.im.kick(me.uid, "你的账号在其他设备登录");
        device.awaitText(string(R.string.force_offline_tips), 3000);
    }

    @Test
    public void recommendedAnchorsToFollow() {
        // Two more accounts serve as the anchors to recommend; they are registered before login.
        Store.Account anchor1 = store.register("13800000002", PASSWORD, "主播一", 0);
        Store.Account anchor2 = store.register("13800000003", PASSWORD, "主播二", 0);
        device.login(me.phone, PASSWORD);
        device.run(2000);
        // Asserted only after the 2 s wait above, which lets the app connect first.
        assertTrue(device.server.part(StartEndpoints.class).pushRecommendedAnchors(me.uid));
        device.run(500);
        device.awaitText("主播一", 3000);
        // One tap on care_btn follows both recommended anchors, as the checks below show, and the
        // user stays on the main fragment.
        device.click("care_btn");
        device.awaitText(string(R.string.attention_anchor_succeed), 3000);
        assertTrue(me.follows.contains(anchor1.uid));
        assertTrue(me.follows.contains(anchor2.uid));
        assertTrue(device.page() instanceof MainFragment);
    }

    @Test
    public void webPage() {
        device.login(me.phone, PASSWORD);
        device.click("layout_my_info");
        device.tap(((YZTitleBar) device.find("yz_title_bar")).getRightView());
        device.click("view_to_help");
        // The web page's title is matched with the web prefix, apart from toast and view text.
        device.awaitText("[web] 帮助与反馈", 3000);
        assertEquals("WebViewFragment", device.page().getClass().getSimpleName());
        // its share sheet: WeChat takes the page (the phone has no WeChat) and the sheet closes
        device.tapOnScreen(device.find("yziv_webpage_share"));
        device.run(500);
        // The share sheet's weixin button is awaited for up to 3 s before the tap.
        device.tapOnScreen(device.await("ib_to_weixin", 3000));
        device.run(500);
        // The weixin button is gone once the share sheet closes.
        assertNull(device.find("ib_to_weixin"));
    }
}
