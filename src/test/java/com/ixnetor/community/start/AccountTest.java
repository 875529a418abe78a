/*
 * Drives the app on a Robolectric Device whose server keeps accounts in a Store, and checks both
 * what the screen shows and what the Store recorded. Each test gets a new Device in setUp, with
 * the Store taken from it, and tearDown shuts it down. The phone-binding test syncs a QQ-only
 * account before launch, then binds a phone by SMS code. The youth-mode test logs in, opens youth
 * mode with a repeated password, passes the daily-time and night locks, then closes the mode
 * again.
 */
package com.ixnetor.community.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.YouthModelHelper;
import com.ixnetor.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.time.LocalTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What an account sets up once it is in: a phone number to a QQ account, youth mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountTest {
    private static final String PASSWORD = "abc123";
    /**
     * Typed on every youth-mode password page; after opening, the Store's childPassword must equal
     * it.
     */
    private static final String YOUTH_PASSWORD = "2580";
    private Device device;
    private Store store;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        // The app's requests reach this Store, so its account fields (phone, childMode) show what
        // the app sent.
        store = device.server.store;
    }

    @After
    public void tearDown() {
        device.shutdown();
    }

    private String string(int id) {
        return device.app.getString(id);
    }

    @Test
    public void bindAPhoneToAQqAccount() {
        // signed in with QQ on this phone before: the app keeps what the login synced
        Store.Account me = store.register(null, null, "QQ用户", 1);
        me.openIds.put(1, "qq-open-id-1");
        store.login(me);
        // blockingFirst waits for the sync response before launch, so the app already holds this
        // account's data on its first screen.
        RespSyncMe synced = (RespSyncMe) SyncInfoUtils.syncMyInfo(String.valueOf(me.uid), me.token, 1).observable().blockingFirst();
        assertTrue(synced.httpRequestSuccess());

        device.launch();
        device.await("btn_agree", 5000).performClick();
        // a user without a phone is asked (once a day) to bind one
        device.await("edit_phone_number", 8000);
        String phone = "13800000009";
        device.type("edit_phone_number", phone);
        device.click("yztv_get_sms_code");
        // Gives the SMS request time to reach the server, so store.smsCode(phone) has a code to
        // return.
        device.run(1000);
        device.type("edit_sms_code", store.smsCode(phone));
        device.click("yztv_binding_confirm");
        device.awaitText(string(R.string.binding_third_succeed), 3000);
        // Checks the server side: the Store account got the phone, not just a success text on
        // screen.
        assertEquals(phone, me.phone);
        assertTrue(device.find("edit_phone_number") == null);
    }

    /** The password field of the youth-mode page on top. */
    private void enterYouthPassword(String password) {
        // The first EditText of the top page's view tree, depth first.
        EditText field = findEditText(device.page().getView());
        assertNotNull("a password page is open: " + device.texts(), field);
        field.setText(password);
        // Lets the app act on the typed password before the next step looks at the screen.
        device.run(1000);
    }

    /**
     * Depth-first search in child index order that returns the first EditText, or null when there
     * is none (also for a null view, since instanceof is false).
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // the lock page reads 22时至次日6时无法使用 and 输入密码后可继续使用; the youth page states the 22时 rule too
    private void nightLock() {
        device.awaitText("输入密码后可继续使用", 3000);
        assertTrue(device.shows("22时至次日6时无法使用"));
        device.back();
        // back() must leave the lock up; only the youth password clears it.
        assertTrue("the lock can't be put away", device.shows("输入密码后可继续使用"));
        enterYouthPassword(YOUTH_PASSWORD);
        assertFalse(device.shows("输入密码后可继续使用"));
    }

    @Test
    public void youthModeOpenLocksClose() {
        Store.Account me = store.register("13800000001", PASSWORD, "小明", 1);
        device.login(me.phone, PASSWORD);
        // the IM server says youth mode is off: the app offers it (once a day)
        device.await("yztv_go_youth_model", 5000);
        device.click("yztv_go_youth_model");
        device.click("yztv_close_or_open_btn");
        enterYouthPassword(YOUTH_PASSWORD);
        // A second entry that differs from the first must give the mismatch message; the two
        // matching entries after it complete the setting.
        enterYouthPassword("1111");
        device.awaitText("两次输入的密码不一致", 2000);
        enterYouthPassword(YOUTH_PASSWORD);
        enterYouthPassword(YOUTH_PASSWORD);
        device.run(1000);
        assertEquals(2, me.childMode);
        assertEquals(YOUTH_PASSWORD, me.childPassword);
        assertTrue(YouthModelHelper.getInstance().isOpenYouthModel());
        // Read once here: if the mode opens during the night hours, the night lock shows at once
        // and is cleared first.
        boolean night = YouthModelHelper.getInstance().isNightModel();
        if (night) {
            nightLock();
        }
        assertTrue(device.shows(string(R.string.youth_model_opened)));
        device.back();
        assertNotNull("the youth home page: " + device.page() + " " + device.texts(), device.find("yztv_exit"));
        // 40 minutes of use a day
        device.passTime(Duration.ofMinutes(41));
        device.awaitText("今日使用时长已达40分钟", 3000);
        device.back();
        assertTrue("the lock can't be put away", device.shows("今日使用时长已达40分钟"));
        // A wrong password must leave the limit lock showing.
        enterYouthPassword("0000");
        assertTrue(device.shows("今日使用时长已达40分钟"));
        enterYouthPassword(YOUTH_PASSWORD);
        assertFalse(device.shows("今日使用时长已达40分钟"));
        if (!night) {
            // nights, from 22:00
            LocalTime now = LocalTime.now();
            // Moves the clock to 22:01 today; at 10:30, for example, this passes 11 h 31 min.
            device.passTime(Duration.between(now, LocalTime.of(22, 1)));
            nightLock();
        }

        device.click("yztv_exit");
        device.click("yztv_close_or_open_btn");
        // Closing asks for the password too; a wrong one shows the error and changes nothing.
        enterYouthPassword("0000");
        device.awaitText(string(R.string.youth_model_input_password_error), 2000);
        enterYouthPassword(YOUTH_PASSWORD);
        device.run(1000);
        assertEquals(1, me.childMode);
        assertFalse(YouthModelHelper.getInstance().isOpenYouthModel());
        assertTrue(device.find("yztv_exit") == null);
        // The account stays signed in after closing youth mode.
        assertEquals(me.uid, AccountInfoUtils.getLongUid());
    }
}
