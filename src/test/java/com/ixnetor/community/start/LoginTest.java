/*
 * Drives the app on a simulated device from launch to the main screen along each way into an
 * account: phone and password, the three third-party login buttons, a one-tap invite read from the
 * clipboard, phone registration with its slider check, and password reset. Each test seeds
 * accounts in the device's stub server Store before launch and reads results back from it
 * afterwards, such as SMS codes, passwords and uids. The guide helper starts every flow, because
 * each path begins on the guide screen once the terms are agreed. A flow counts as logged in once
 * the view with id zhaixin_btn appears.
 */
package com.ixnetor.community.start;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import com.ixnetor.community.R;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ways into an account from the guide screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {
    /**
     * The password of every seeded or registered account here; only the reset test changes it, to
     * another value.
     */
    private static final String PASSWORD = "abc123";
    /**
     * Rebuilt in setUp and shut down in tearDown, so no app or server state carries from one test
     * to the next.
     */
    private Device device;
    private Store store;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        // Accounts registered on this Store already exist when the app launches.
        store = device.server.store;
    }

    @After
    public void tearDown() {
        device.shutdown();
    }

    /** Launches the app and agrees to the terms: the guide screen. */
    private void guide() {
        device.launch();
        // Waits up to 5 s for the agree button before tapping it, then for the register button as
        // the sign that the guide screen is ready.
        device.await("btn_agree", 5000).performClick();
        device.await("btn_register", 5000);
    }

    @Test
    public void phoneAndPassword() {
        Store.Account me = store.register("13800000001", PASSWORD, "小明", 1);
        guide();
        device.click("tv_protocol_tips");
        device.click("btn_login");
        device.type("et_account", me.phone);
        device.type("et_password", "wrong1");
        device.click("btn_login");
        // A wrong password must leave the user on the login form with the error text shown and no
        // main-screen button.
        device.awaitText("密码错误", 5000);
        assertNull(device.find("zhaixin_btn"));

        // The account field is still filled from the first attempt, so only the password is
        // retyped.
        device.type("et_password", PASSWORD);
        device.click("btn_login");
        device.await("zhaixin_btn", 8000);
        // The logged-in session must hold the uid and token that the Store issued at registration.
        assertEquals(me.uid, AccountInfoUtils.getLongUid());
        assertEquals(me.token, AccountInfoUtils.getCurrentToken());
    }

    @Test
    public void qqWeChatAndWeiboAnswerCancelled() {
        // the WeChat client is on this phone (the app checks for it before asking it)
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package record installed through the Robolectric package manager shadow lets the app's
        // installed-client check pass for that button.
        shadowOf(device.app.getPackageManager()).installPackage(weChat);
        guide();
        device.click("tv_protocol_tips");
        // Each button in turn must end in the cancel toast and leave the user on the guide, with
        // neither the main screen nor the account login form open, so the next button can be
        // tapped from the same place.
        for (String button : new String[]{"btn_qq_login", "btn_wechat_login", "btn_sinaweibo_login"}) {
            device.click(button);
            device.awaitText("[toast] " + device.app.getString(R.string.auth_canceled), 3000);
            assertNull(button, device.find("zhaixin_btn"));
            assertNull(button + " opens no account login", device.find("et_account"));
        }
    }

    @Test
    public void oneTapInvitedLogin() {
        Store.Account referrer = store.register("13800000001", PASSWORD, "小明", 1);
        String phone = "13800000002";
        // The Store issues this hash for the phone and referrer; it is then joined with the phone
        // into the clipboard link.
        String hash = store.invite(phone, referrer.uid);
        guide();
        // the guide's background video plays, stops while the app is away and plays on when it's back
        device.run(300);
        MediaPlayer video = ReflectionHelpers.getField(device.page(), "mediaPlayer");
        // the link is copied in another app while the guide waits in the background
        device.home();
        assertFalse("paused in the background", video.isPlaying());
        ClipboardManager clipboard = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is prefix, phone, underscore, hash; it is set while the app is in the
        // background, so the app finds it when it comes back.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "ixnetor://invite_reg_" + phone + "_" + hash));
        device.reopen();
        assertTrue("the video plays on", video.isPlaying());
        // After reopening, the app offers the number from the link, and allowing it logs in with
        // nothing typed.
        device.awaitText(phone, 3000);
        device.clickText(device.app.getString(R.string.allow));
        device.await("zhaixin_btn", 8000);
        Store.Account invited = store.byPhone(phone);
        assertEquals(invited.uid, AccountInfoUtils.getLongUid());
        // Once the invite is used the clipboard is emptied, so a later return to the app finds no
        // link to offer.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void registerWithPhone() {
        String phone = "13800000003";
        guide();
        device.click("btn_register");
        device.type("edt_phone_number", phone);
        device.click("tv_getsmscode");
        device.run(1000);
        // run(1000) gives the request time to reach the stub server, and the Store records the
        // code it sent for each phone.
        assertNotNull("the server sent an SMS code", store.smsCode(phone));
        // the countdown runs out and the code, still unused, is asked again: the slider check first
        device.passTime(Duration.ofSeconds(61));
        device.click("tv_getsmscode");
        View puzzle = device.await("aww_view", 3000);
        // Lets the puzzle lay out and draw before it is copied into a bitmap of its own size.
        device.run(1000);
        Bitmap shown = Bitmap.createBitmap(puzzle.getWidth(), puzzle.getHeight(), Bitmap.Config.ARGB_8888);
        puzzle.draw(new Canvas(shown));
        // column scans from the left, so finding the piece colour at x 0 means the piece starts at
        // the left edge.
        assertEquals("the piece at the left", 0, column(shown, 0xFFFF9800));
        // The leftmost column holding the gap colour. Above 0 means it was found and is not at the
        // edge; column returns -1 when the colour is absent.
        int gap = column(shown, 0xFF455A64);
        assertTrue("the gap in the picture", gap > 0);
        SeekBar slider = (SeekBar) device.find("seek_bar");
        // A drop 60 px short of the gap must fail. The second drag starts from wherever the thumb
        // now rests and lands the piece exactly on the gap.
        slide(slider, puzzle, gap - 60);
        device.awaitText("验证失败，请重试", 3000);
        slide(slider, puzzle, gap);
        device.awaitText("[toast] 验证成功", 3000);
        assertNull(device.find("aww_view"));
        assertTrue(device.text("tv_getsmscode").endsWith(device.app.getString(R.string.re_get)));
        // Read after the slider check, so this is the code from the second send.
        String code = store.smsCode(phone);
        device.type("edt_phone_code", code);
        device.type("edt_phone_psd", PASSWORD);
        device.click("tv_next");
        device.await("et_nick_name", 3000);
        device.type("et_nick_name", "小红");
        device.click("rb_girl");
        device.click("btn_confirm");
        device.await("zhaixin_btn", 8000);
        Store.Account me = store.byPhone(phone);
        assertEquals("小红", me.nickname);
        // The girl option is stored as sex 0.
        assertEquals(0, me.sex);
        // The Store keeps the password entered on the registration form.
        assertEquals(PASSWORD, me.password);
        assertEquals(me.uid, AccountInfoUtils.getLongUid());
    }

    @Test
    public void registerWithPastedLongerNumber() {
        String phone = "13800000003";
        guide();
        device.click("btn_register");
        // a number pasted with one digit too many is cut to its first 11
        device.type("edt_phone_number", phone + "5");
        assertEquals(phone, device.text("edt_phone_number"));
        device.click("tv_getsmscode");
        device.run(1000);
        // The code went to the 11-digit number, so the extra digit never reached the request.
        assertNotNull("the server sent an SMS code", store.smsCode(phone));
    }

    /** The first column of the picture that shows this colour, or -1. */
    private static int column(Bitmap picture, int color) {
        // Columns are the outer loop and rows the inner, so the first hit is the leftmost column
        // holding the colour, whatever its row. A picture with the colour only at (130, 10) and
        // (120, 50) returns 120.
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (picture.getPixel(x, y) == color) {
                    return x;
                }
            }
        }
        return -1;
    }

    /**
     * A finger takes the slider's thumb where it is and drags it until the piece's left edge is at
     * x px of the puzzle (a touch near the thumb but off it would carry that offset into the drag).
     */
    private void slide(SeekBar slider, View puzzle, int x) {
        // The usable track between the paddings: a 300 px bar with 16 px padding on each side
        // gives 268.
        float track = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
        // The thumb's x from progress over max: 16 at progress 0, and 16 + 134 = 150 at half of
        // max.
        float thumb = slider.getPaddingLeft() + track * slider.getProgress() / slider.getMax();
        // Swipes from the thumb by the distance to the target. With a 240 px puzzle and x 120 the
        // target is 16 + 268 * 120 / 240 = 150, so from progress 0 the drag is 134 px to the
        // right.
        device.swipe(slider, thumb, slider.getHeight() / 2f, slider.getPaddingLeft() + track * x / puzzle.getWidth() - thumb, 0);
    }

    @Test
    public void resetForgottenPassword() {
        Store.Account me = store.register("13800000001", PASSWORD, "小明", 1);
        guide();
        device.click("tv_protocol_tips");
        device.click("btn_login");
        device.type("et_account", me.phone);
        device.click("yztv_forget_pwd");
        device.await("edt_phone_number", 3000);
        // The reset form arrives with the number typed on the login form.
        assertEquals(me.phone, device.text("edt_phone_number"));
        device.click("btn_get_sms_code");
        device.run(1000);
        device.type("edt_sms_code", store.smsCode(me.phone));
        device.type("edt_password", "new456");
        device.type("edt_password_2", "new456");
        device.click("btn_confirm");
        device.awaitText("[toast] " + device.app.getString(R.string.yz_change_user_sex_succeed), 5000);
        // me is the object the Store keeps and updates, so the reset shows on it directly.
        assertEquals("new456", me.password);

        // After the success toast the login form is back with the account still filled in, so only
        // the new password is typed.
        device.type("et_password", "new456");
        device.click("btn_login");
        device.await("zhaixin_btn", 8000);
    }

    @Test
    public void resetPasswordOfAnotherNumber() {
        Store.Account me = store.register("13800000001", PASSWORD, "小明", 1);
        Store.Account other = store.register("13800000002", PASSWORD, "小红", 0);
        guide();
        device.click("tv_protocol_tips");
        device.click("btn_login");
        device.type("et_account", me.phone);
        device.click("yztv_forget_pwd");
        device.await("edt_phone_number", 3000);
        // the number brought over from the login is replaced by the other account's
        device.type("edt_phone_number", other.phone);
        device.click("btn_get_sms_code");
        device.run(1000);
        // The code goes to the number now in the field, not to the one carried over from the login
        // form.
        assertNotNull("the server sent an SMS code", store.smsCode(other.phone));
    }
}
