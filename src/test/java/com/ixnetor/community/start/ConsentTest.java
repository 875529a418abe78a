/*
 * Checks the first start of the app, where the privacy dialog opens on a fresh Device launched in
 * setUp. The agree test checks that consent is stored in SharedPrefUtils, that the guide screen
 * follows, and that its privacy link shows the same web text as the dialog. The disagree test
 * turns the app's exit into an exception and checks that the process is killed without consent
 * being stored.
 */
package com.ixnetor.community.start;

import android.os.Process;

import com.ixnetor.common.util.SharedPrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The first start: the privacy terms are shown before anything else, and only consent goes on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConsentTest {
    private Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        device.launch();
    }

    @After
    public void tearDown() {
        device.shutdown();
    }

    @Test
    public void agreeStoresConsentAndGoesOnToTheGuide() {
        device.awaitText("隐私政策", 5000);
        // Device lists a loaded web page's text with this prefix, so this waits for the terms page
        // to load.
        device.awaitText("[web] ", 5000);
        String terms = webPage();
        device.await("btn_agree", 5000).performClick();
        // Default true: false is read only if agreeing wrote the key.
        assertFalse(SharedPrefUtils.readBoolean("isShowPrivacyAgreementKeymiren", true));
        device.await("btn_register", 5000);
        assertNull("the terms are not asked again", device.find("btn_agree"));
        // the guide's 《隐私政策》 link shows the privacy text the dialog showed
        device.click("tv_license2");
        // The whole terms string, prefix included, must appear again, as shows() matches by
        // contains.
        device.awaitText(terms, 5000);
    }

    /** The text of the web page on screen. */
    private String webPage() {
        // The first screen text with the web prefix, or an AssertionError that lists what is on
        // screen.
        return device.texts().stream().filter(text -> text.startsWith("[web] ")).findFirst()
                .orElseThrow(() -> new AssertionError("no web page on screen: " + device.texts()));
    }

    @Test
    public void disagreeQuits() {
        device.await("yztv_no_agree", 5000);
        // Kept so the finally block can put it back for later tests.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception, so the JVM that runs the tests keeps going.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            device.find("yztv_no_agree").performClick();
            fail("the app goes on");
        } catch (SecurityException exit) {
            // System.exit(1)
        } finally {
            System.setSecurityManager(system);
        }
        // The shadow records a kill of this process's pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(device.top() == null || device.top().isFinishing());
        // The key still reads as its default, so refusing stored nothing.
        assertTrue(SharedPrefUtils.readBoolean("isShowPrivacyAgreementKeymiren", true));
    }
}
