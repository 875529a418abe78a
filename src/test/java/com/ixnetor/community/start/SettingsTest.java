/*
 * Drives the settings page, opened from the "me" tab, and each page it leads to, checking both the
 * app's own records and the server's account. setUp registers me in the store, and settings() logs
 * in as that account, opens the page from the title bar and waits for the log-out row. After that,
 * tests flip switches or open sub-pages. Assertions then read SettingManager or AccountInfoUtils
 * on the app side, and the Store.Account fields the server changed. Tests that need another
 * account, a cached file or a link to another account seed it before settings().
 */
package com.ixnetor.community.start;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.splash.activity.SplashActivity;
import com.ixnetor.community.ui.widget.SettingItem;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

/** The settings page, reached from the "me" tab, and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {
    private static final String PASSWORD = "abc123";
    private Device device;
    private Store store;
    /**
     * Registered fresh before each test; its fields change as the server handles the app's
     * requests, so tests read them directly.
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

    /** Logs in and opens the settings from the "me" tab's title bar. */
    private void settings() {
        device.login(me.phone, PASSWORD);
        device.click("layout_my_info");
        // The settings entry is the title bar's right view, not a view with an id, so it is tapped
        // directly.
        device.tap(((YZTitleBar) device.find("yz_title_bar")).getRightView());
        // The log-out row marks the settings page as loaded.
        device.await("view_exit_login", 3000);
    }

    private View switchOf(String item) {
        // A SettingItem's right view is the switch; its selected state is the setting as shown.
        return ((SettingItem) device.find(item)).getItemRightView();
    }

    private String string(int id) {
        return device.app.getString(id);
    }

    @Test
    public void switchesAreStoredAndReadBack() {
        settings();
        // The starting values are read first, so the test holds whatever the defaults are.
        boolean sound = switchOf("view_sound_tips").isSelected();
        boolean shake = switchOf("view_shake_tips").isSelected();
        boolean launch = switchOf("view_launch_sound").isSelected();
        switchOf("view_sound_tips").performClick();
        switchOf("view_shake_tips").performClick();
        switchOf("view_launch_sound").performClick();
        // One click each, so every stored setting is the negation of its starting value.
        assertEquals(!sound, SettingManager.getInstance().isSoundNotify());
        assertEquals(!shake, SettingManager.getInstance().isShakeNotify());
        assertEquals(!launch, SettingManager.getInstance().isLaunchSoundNotify());

        // Leaving and reopening rebuilds the page from the stored settings, so the switches must
        // still show the flipped values.
        device.back();
        device.tap(((YZTitleBar) device.find("yz_title_bar")).getRightView());
        device.await("view_exit_login", 3000);
        assertEquals(!sound, switchOf("view_sound_tips").isSelected());
        assertEquals(!shake, switchOf("view_shake_tips").isSelected());
        assertEquals(!launch, switchOf("view_launch_sound").isSelected());

        // starting again with the launch sound on: it plays, and the app goes on to its main screen
        assertTrue(SettingManager.getInstance().isLaunchSoundNotify());
        device.launch();
        device.run(2000);
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void changePassword() {
        settings();
        device.click("view_modify_pwd");
        device.await("edt_old_password", 3000);
        device.type("edt_old_password", "wrong1");
        device.type("edt_new_password", "new456");
        device.type("edt_new_password2", "new456");
        device.tap(((YZTitleBar) device.find("yz_title_bar")).getRightView());
        device.awaitText("原密码错误", 3000);
        // A wrong old password leaves the server's password untouched.
        assertEquals(PASSWORD, me.password);

        // Only the old password is retyped; both new fields keep "new456" from before.
        device.type("edt_old_password", PASSWORD);
        device.tap(((YZTitleBar) device.find("yz_title_bar")).getRightView());
        device.awaitText(string(R.string.modify_success), 3000);
        assertEquals("new456", me.password);
        // On success the page closes, so its old-password field no longer exists.
        assertNull(device.find("edt_old_password"));
    }

    @Test
    public void liveAndPrivacySettings() {
        settings();
        device.click("live_settings");
        View bigEyes = ((SettingItem) device.await("view_big_eyes_slim_face", 3000)).getItemRightView();
        boolean on = bigEyes.isSelected();
        bigEyes.performClick();
        device.run(1000);
        assertEquals(!on, bigEyes.isSelected());
        // The store keeps 1 for on and 0 for off: a switch that started on now reads 0.
        assertEquals(on ? 0 : 1, me.bigEyesSlimFace);
        assertEquals(!on, SettingManager.getInstance().isBigEyesSlimFace());
        device.back();

        device.click("privacy_setting");
        View nearby = device.await("nearby_config", 3000);
        // The nearby item starts selected.
        assertTrue("shown nearby", nearby.isSelected());
        device.tapOnScreen(nearby);
        device.run(1000);
        assertFalse(device.find("nearby_config").isSelected());
        // After unselecting, the server records showNearby as 1.
        assertEquals(1, me.showNearby);

        View hideLevel = device.find("yiv_disappear_zhailevel");
        assertFalse(hideLevel.isSelected());
        device.tapOnScreen(hideLevel);
        device.run(1000);
        assertTrue(hideLevel.isSelected());
        assertEquals(1, me.invflag);
        // The flag must reach both the server's account and the app's current user.
        assertEquals(1, AccountInfoUtils.getCurrentUser().invflag);
    }

    @Test
    public void logOut() {
        settings();
        device.click("view_exit_login");
        device.tapOnScreen(device.findText(string(R.string.quit)));
        device.run(3000);
        // Right after quitting, either the splash is on top or the guide screen is already shown.
        assertTrue(device.top() instanceof SplashActivity || device.find("btn_register") != null);
        device.await("btn_register", 5000);
        assertFalse(AccountInfoUtils.isHasLoginAccount());
        // The server cleared the account's token.
        assertNull("the server ended the session", me.token);
    }

    @Test
    public void blacklistRemoveSomeone() {
        Store.Account other = store.register("13800000002", PASSWORD, "小黑", 0);
        // Marks the other account in me's friends with "666" and keeps "1" in groupBeforeBlack,
        // the value it should return to.
        me.friends.put(other.uid, "666");
        me.groupBeforeBlack.put(other.uid, "1");
        settings();
        device.click("privacy_setting");
        device.click("black_list");
        device.awaitText("小黑", 3000);
        ListView list = (ListView) device.find("lv_setting_black_list");
        // Swiping left by half the list width reveals the row's action.
        device.swipe(list, -list.getWidth() / 2f, 0);
        device.clickText(string(R.string.cancel_n_defriend));
        device.run(1000);
        assertFalse(device.shows("小黑"));
        // Removal restores the friend entry to the kept group value, "1".
        assertEquals("1", me.friends.get(other.uid));
        // The app's local record of removed friends is empty as well.
        assertTrue(FriendManager.getInstance().getDefriends().isEmpty());
    }

    @Test
    public void clearCache() throws Exception {
        File cached = new File(device.app.getCacheDir(), "image_cache/face.jpg");
        cached.getParentFile().mkdirs();
        // A 4096-byte file under the cache directory, so the clear has something to delete.
        Files.write(cached.toPath(), new byte[4096]);
        settings();
        device.click("view_clear_cache");
        device.awaitText(string(R.string.cache_already_clear), 3000);
        assertFalse(cached.exists());
    }

    @Test
    public void phoneNumberPage() {
        settings();
        device.click("view_phone_item");
        device.awaitText("[web] 更换绑定手机号", 3000);
        // The page, opened as a web page, shows the account's phone number.
        assertTrue(device.shows(me.phone));
    }

    @Test
    public void rateTheApp() {
        // a market app on the phone
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + device.app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "com.example.market";
        store.activityInfo.name = "com.example.market.Details";
        // Registers an activity for the market intent, so the app finds somewhere to send it.
        shadowOf(device.app.getPackageManager()).addResolveInfoForIntent(market, store);
        settings();
        device.click("view_to_score");
        // The last intent in device.elsewhere must carry the market URI built above.
        assertEquals(market.getData(), device.elsewhere.get(device.elsewhere.size() - 1).getData());
    }

    @Test
    public void linkedQqAccount() {
        // Links an account with an open id under key 1 before the page loads.
        me.openIds.put(1, "qq-open-id-1");
        settings();
        device.await("view_third_qq", 3000);
        device.run(1000);
        device.tap(device.find("view_third_qq").findViewById(R.id.yztv_third_binding));
        device.clickText("确定");
        device.run(1000);
        // Unbinding removes the open id on the server.
        assertTrue(me.openIds.isEmpty());
        device.awaitText(me.phone, 3000);
        assertTrue(device.shows(string(R.string.third_unbinding_complete)));

        // binding it again asks QQ, which answers cancelled here
        device.clickText(string(R.string.get_it));
        // Binding again is refused by the other side as cancelled, so nothing is linked.
        device.tap(device.find("view_third_qq").findViewById(R.id.yztv_third_binding));
        device.awaitText(string(R.string.auth_canceled), 3000);
        assertTrue(me.openIds.isEmpty());
    }

    /** A QQ account without a phone: it can't change a password, and can't drop its only login. */
    @Test
    public void withoutAPhone() {
        // No phone and no password, so the open id is the only way in.
        Store.Account qq = store.register(null, null, "QQ用户", 1);
        qq.openIds.put(1, "qq-open-id-2");
        store.login(qq);
        // store.login issues a token; syncing with it saves the account in the app, so the launch
        // starts logged in.
        SyncInfoUtils.syncMyInfo(String.valueOf(qq.uid), qq.token, 1).observable().blockingFirst();
        // the daily "bind a phone" dialog was seen today
        SharedPrefUtils.write("lastShowBindingDialogTime", System.currentTimeMillis());
        device.launch();
        device.await("btn_agree", 5000).performClick();
        // The main screen's tab button marks a logged-in start.
        device.await("zhaixin_btn", 8000);
        device.click("layout_my_info");
        device.tap(((YZTitleBar) device.find("yz_title_bar")).getRightView());
        device.await("view_exit_login", 3000);
        device.run(1000);

        device.click("view_modify_pwd");
        device.awaitText(string(R.string.setting_modify_pwd_tips), 2000);
        // Without a password, the modify-password row shows a tip instead of opening the page.
        assertNull(device.find("edt_old_password"));

        device.tap(device.find("view_third_qq").findViewById(R.id.yztv_third_binding));
        device.clickText(string(R.string.confirm));
        // Unbinding the only login leads to entering a phone number, and the open id stays linked.
        device.await("edit_phone_number", 3000);
        assertEquals("qq-open-id-2", qq.openIds.get(1));
    }
}
