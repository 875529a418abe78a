/*
 * Checks the rules that app start and the account flows rely on, and their error paths, on a fresh
 * Robolectric Device per test. The cases are the reply encoding round trip, characters surviving
 * login, a superseded session forcing the user offline, stored hosts needing every entry, the
 * clipboard left alone, re-registration, a wrong SMS code and the agreement gate. Tests seed the
 * device's server store, drive the screens, and then read back both the app's helpers and the
 * store. Each test that taps register or login first calls guide(), which gets past the consent
 * dialog to the guide screen.
 */
package com.ixnetor.community.start;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.util.ObfuseTableBase64;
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

/** The rules the start and the account jobs rest on, and their error paths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RulesTest {
    /**
     * Used both to register accounts in the store and to type at login, so the two always match.
     */
    private static final String PASSWORD = "abc123";
    private Device device;
    private Store store;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        // Taken from the device's own server, so accounts registered here are the ones the app's
        // requests reach.
        store = device.server.store;
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so no device outlives its test.
        device.shutdown();
    }

    private String string(int id) {
        // Resolves text through the app, so assertions compare against the same strings the
        // screens show.
        return device.app.getString(id);
    }

    private void guide() {
        // Launches, accepts the consent dialog, then waits for the register button, which marks
        // the guide screen.
        device.launch();
        device.await("btn_agree", 5000).performClick();
        device.await("btn_register", 5000);
    }

    @Test
    public void protocolEncodingRoundTrip() {
        // every padding length, text beyond ASCII, and what the table leaves out is skipped
        for (String text : new String[]{"", "a", "ab", "abc", "abcd", "宅信 😀", "{\"code\":1}"}) {
            String encoded = ObfuseTableBase64.encode(text);
            assertEquals(text, ObfuseTableBase64.doDecode(encoded));
            // The regex puts CRLF after every three characters, so an 8-character code becomes
            // "xxx\r\nyyy\r\nzz"; the decode must still give back the text.
            assertEquals(text, ObfuseTableBase64.doDecode(encoded.replaceAll("(.{3})", "$1\r\n")));
        }
        // "YWJj" is standard Base64 for "abc", so a different result shows the table uses its own
        // alphabet.
        assertFalse("not the standard alphabet", ObfuseTableBase64.encode("abc").equals("YWJj"));
    }

    @Test
    public void repliesKeepEveryCharacter() {
        // the server sends values URL-encoded, the whole reply in the protocol encoding; the app
        // undoes both (and its requests carry a cert the server checks)
        String nickname = "小明 & 100%+ \"引号\" \\ <b>😀</b>";
        Store.Account me = store.register("13800000001", PASSWORD, nickname, 1);
        device.login(me.phone, PASSWORD);
        // getCurrentUser reads what the app stored after login, so an exact match shows no step
        // altered a character.
        assertEquals(nickname, AccountInfoUtils.getCurrentUser().nickname);
    }

    @Test
    public void anExpiredSessionIsSentOffline() {
        Store.Account me = store.register("13800000001", PASSWORD, "小明", 1);
        store.login(me);
        // A successful sync with the first token shows the setup is sound, so the later failure
        // comes only from the token being replaced.
        RespSyncMe synced = (RespSyncMe) SyncInfoUtils.syncMyInfo(String.valueOf(me.uid), me.token, 4).observable().blockingFirst();
        assertTrue(synced.httpRequestSuccess());
        // logged in on another phone since: the token this phone keeps is no longer valid, and
        // the IM address is refused (-25)
        store.login(me);
        device.launch();
        device.await("btn_agree", 5000).performClick();
        device.awaitText(string(R.string.force_offline_tips), 8000);
        // Confirming the force-offline tip must end on the guide screen with no account kept.
        device.clickText(string(R.string.confirm));
        device.await("btn_register", 8000);
        assertFalse(AccountInfoUtils.isHasLoginAccount());
    }

    @Test
    public void hostSettingNeedsEveryHost() throws Exception {
        JsonObject stored = device.server.serverEntity();
        try {
            // Works on a deep copy, so stored still holds every host for the later steps and the
            // restore.
            JsonObject partial = stored.deepCopy();
            partial.remove("h5");
            SharedPrefUtils.write("sp_server_last_key_02", partial.toString());
            Device.initializeAgain(HostManager.class);
            // A record lacking "h5" is rejected: the API host falls back to COMMON_RELEASE_HOST
            // and the saved record is cleared to "".
            assertEquals(HostManager.COMMON_RELEASE_HOST, HostManager.getCurrentServer().api);
            assertEquals("", SharedPrefUtils.readString("sp_server_last_key_02"));

            SharedPrefUtils.write("sp_server_last_key_02", stored.toString());
            Device.initializeAgain(HostManager.class);
            // With every host present, both the api and h5 hosts take the server's base URL.
            assertEquals(device.server.baseUrl(), HostManager.getCurrentServer().api);
            assertEquals(device.server.baseUrl(), HostManager.getCurrentServer().h5);
        } finally {
            // Restores the full record even when an assertion failed, so later tests see the
            // server's hosts.
            SharedPrefUtils.write("sp_server_last_key_02", stored.toString());
            Device.initializeAgain(HostManager.class);
        }
    }

    @Test
    public void aClipboardWithoutAnInvitationIsLeftAlone() {
        ClipboardManager clipboard = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // An app-scheme link with no invitation in it.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "ixnetor://room_13800000002_10001"));
        guide();
        device.run(500);
        assertFalse(device.shows(string(R.string.one_key_login_by_phone)));
        // The clip must remain exactly as placed, showing the app neither consumed nor replaced
        // it.
        assertEquals("ixnetor://room_13800000002_10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void registeringAgainOffersTheLogin() {
        Store.Account me = store.register("13800000001", PASSWORD, "小明", 1);
        guide();
        device.click("btn_register");
        device.type("edt_phone_number", me.phone);
        device.click("tv_getsmscode");
        // Asking for a code for a registered phone leads to the already-registered tip and its
        // go-to-login action.
        device.awaitText(string(R.string.already_register_tips), 3000);
        device.clickText(string(R.string.go_to_login));
        device.await("et_account", 3000);
        // Still one account, so the attempt created no duplicate.
        assertEquals(1, store.accounts().size());
    }

    @Test
    public void aWrongSmsCodeRegistersNobody() {
        String phone = "13800000003";
        guide();
        device.click("btn_register");
        device.type("edt_phone_number", phone);
        device.click("tv_getsmscode");
        device.run(1000);
        // The code the server issued for this phone; it is non-null only if the request reached
        // the server.
        String code = store.smsCode(phone);
        assertNotNull(code);
        // Always types a code different from the issued one: "2222" when the issued code is
        // "1111", otherwise "1111".
        device.type("edt_phone_code", code.equals("1111") ? "2222" : "1111");
        device.type("edt_phone_psd", PASSWORD);
        device.click("tv_next");
        device.awaitText("验证码错误", 3000);
        assertNull(device.find("et_nick_name"));
        // Neither the nickname page nor a store account exists for the phone.
        assertNull(store.byPhone(phone));
    }

    @Test
    public void noLoginBeforeTheAgreementIsAccepted() {
        guide();
        device.click("btn_login");
        device.awaitText("请先同意用户协议和隐私政策", 2000);
        // The left button declines: no login page opens and the agreement tip stays unselected.
        device.click("tv_left_button");
        assertNull(device.find("et_account"));
        assertFalse(device.find("tv_protocol_tips").isSelected());

        device.click("btn_login");
        // The right button accepts: the login page opens, and after going back the agreement tip
        // is selected.
        device.click("tv_right_button");
        device.await("et_account", 3000);
        device.back();
        assertTrue(device.find("tv_protocol_tips").isSelected());
    }
}
