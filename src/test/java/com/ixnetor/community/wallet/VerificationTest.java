/*
 * Robolectric tests of the verification centre; each test logs in through the Phone helper and
 * reaches the centre with centre(). State is seeded on the account (openIds, phone) or on the
 * wallet purse (idcard, idNumber) before the screens are walked. The tests then read those same
 * objects back to see what the app sent to the server. Camera and storage permissions are granted
 * only in the test that takes photos, and the credit check stops where the Alipay app would take
 * over.
 */
package com.ixnetor.community.wallet;

import android.Manifest;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.VerifySuccessFragment;
import com.ixnetor.community.ui.biz.verify.fragment.PersonVerifyFragment;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyCreditFragment;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyIdentityFragment;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyMobileFragment;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The verification centre and its steps: phone, real name, credit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VerificationTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.device.shutdown();
    }

    /**
     * Opens my page's 认证中心 and waits for its phone row; callers log in first, and bindAPhone and
     * verificationRules change the account between login and this call.
     */
    private void centre() {
        phone.myPage();
        phone.clickText("认证中心");
        phone.awaitPage(PersonVerifyFragment.class);
        phone.awaitText(phone.device.app.getString(R.string.verify_mobile));
    }

    @Test
    public void verificationCentre() {
        // Seeded before login, so the centre has a second verified row besides the phone.
        phone.me.openIds.put(2, "wx-openid");
        phone.login();
        centre();
        assertTrue(phone.shows(phone.device.app.getString(R.string.verify_identity)));
        assertTrue(phone.shows(phone.device.app.getString(R.string.verify_alipay)));
        assertTrue(phone.shows(phone.device.app.getString(R.string.verify_wechat)));
        // phone and WeChat verified, identity and Alipay not
        assertEquals(2, phone.device.texts().stream().filter(phone.device.app.getString(R.string.verify_already_verify)::equals).count());
        assertEquals(2, phone.device.texts().stream().filter(phone.device.app.getString(R.string.verify_no_verify)::equals).count());
    }

    @Test
    public void bindAPhone() {
        phone.login();
        // an account without a phone (signed up through WeChat)
        phone.me.phone = null;
        centre();
        phone.clickText(phone.device.app.getString(R.string.verify_mobile));
        phone.awaitPage(VerifyMobileFragment.class);
        phone.device.type("edt_phone_number", "13900000009");
        phone.click("btn_get_sms_code");
        // Read from the store after btn_get_sms_code has asked for it, so the correct code is
        // typed.
        phone.device.type("edt_sms_code", phone.device.server.store.smsCode("13900000009"));
        phone.device.type("edt_password", "new123");
        phone.click("btn_confirm");
        phone.awaitPage(PersonVerifyFragment.class);
        // The bind reaches the stored account, and the centre now shows the phone as verified.
        assertEquals("13900000009", phone.me.phone);
        phone.awaitText(phone.device.app.getString(R.string.verify_already_verify));
    }

    @Test
    public void realNameCheck() throws Exception {
        // Granted before the photo steps, which go through the camera and storage.
        phone.allow(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.login();
        centre();
        phone.clickText(phone.device.app.getString(R.string.verify_identity));
        phone.awaitPage(VerifyIdentityFragment.class);
        phone.device.type("ceritficate_name", "张三");
        phone.device.type("edt_certificate_number", "11010519491231002X");
        // Each of the three photo cards is filled by a camera shot.
        for (String card : new String[]{"img_photo_up", "img_photo_down", "img_photo"}) {
            phone.click(card);
            phone.clickText(phone.device.app.getString(R.string.photo_graph));
            phone.camera();
        }
        // the crop's back leaves it without a face; the next photo is cropped
        phone.device.tapOnScreen(phone.await("ly_head"));
        phone.clickText(phone.device.app.getString(R.string.photo_graph));
        phone.camera();
        phone.device.tapOnScreen(phone.await("back_iv"));
        // Back from the crop returns to the identity form, not to the centre.
        assertTrue(phone.page() instanceof VerifyIdentityFragment);
        assertNull(phone.device.find("iv_head").getTag());
        phone.device.tapOnScreen(phone.await("ly_head"));
        phone.clickText(phone.device.app.getString(R.string.photo_graph));
        phone.camera();
        phone.click("crop_btn");
        // The submit button is found by its text rather than by an id.
        phone.device.tapOnScreen(phone.device.findText(phone.device.app.getString(R.string.views_submit)));
        phone.device.run(1000);

        WalletEndpoints.Purse purse = phone.wallet.purse(phone.me.uid);
        // 2 is the value that verificationRules seeds to reach the in-review page, and the name
        // and number typed above are stored as given.
        assertEquals(2, purse.idcard);
        assertEquals("张三", purse.realName);
        assertEquals("11010519491231002X", purse.idNumber);
        assertFalse(phone.page() instanceof VerifyIdentityFragment);
    }

    @Test
    public void creditCheck() {
        WalletEndpoints.Purse purse = phone.wallet.purse(phone.me.uid);
        // Seeded before login, with idcard 1 and the same number that the credit form repeats
        // below.
        purse.idcard = 1;
        purse.idNumber = "11010519491231002X";
        phone.login().myPage();
        // the withdraw page asks for the credit check
        phone.clickText(phone.device.app.getString(R.string.withdraw));
        phone.awaitPage(WebViewFragment.class);
        // The test injects the withdraw web page's message as JSON and relies on it to open the
        // credit page.
        phone.webTap("{\"cid\":12,\"data\":{\"jump\":5}}");
        phone.awaitPage(VerifyCreditFragment.class);
        phone.device.type("edt_credit_name", "张三");
        phone.device.type("edt_credit_id_card", "11010519491231002X");
        phone.click("btn_confirm");
        // the credit check goes on in the Alipay app, which this phone does not have
        phone.awaitText(phone.device.app.getString(R.string.live_approve_install_alipay));
        // The purse's credit flag stays false when the handoff fails.
        assertFalse(purse.credit);
    }

    @Test
    public void verificationRules() {
        phone.login();
        phone.me.phone = null;
        WalletEndpoints.Purse purse = phone.wallet.purse(phone.me.uid);
        purse.idcard = 2;
        centre();
        // a real name in review is not asked again: the page says it is being reviewed
        phone.clickText(phone.device.app.getString(R.string.verify_identity));
        phone.awaitPage(VerifySuccessFragment.class);
        phone.back();
        phone.awaitPage(PersonVerifyFragment.class);

        // a wrong SMS code binds no phone
        phone.clickText(phone.device.app.getString(R.string.verify_mobile));
        phone.awaitPage(VerifyMobileFragment.class);
        phone.device.type("edt_phone_number", "13900000009");
        phone.click("btn_get_sms_code");
        // Always a wrong code: 111111 when the store's code is 000000, otherwise 000000.
        phone.device.type("edt_sms_code", "000000".equals(phone.device.server.store.smsCode("13900000009")) ? "111111" : "000000");
        phone.device.type("edt_password", "new123");
        phone.click("btn_confirm");
        phone.awaitText("验证码错误");
        assertTrue(phone.page() instanceof VerifyMobileFragment);
        // The failed bind leaves the page open and the phone still null.
        assertEquals(null, phone.me.phone);
    }
}
