package com.ixnetor.community.start;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * The start program (README: the start command). Launches the app under Robolectric from the
 * launcher entry of the manifest with the stand-in servers running, and prints the texts of each
 * screen it reaches and writes a PNG of it (target/start/): the privacy dialog; after consent the
 * guide screen; after logging in as a registered user (one the stand-in server knows) the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc123";
    private int screen;

    @Test
    public void start() throws Exception {
        Device device = new Device();
        try {
            device.server.store.register(PHONE, PASSWORD, "小明", 1);

            device.launch();
            device.run(2000);
            show(device, "start");

            device.find("btn_agree").performClick();
            device.run(3000);
            show(device, "after consent");

            device.find("tv_protocol_tips").performClick();
            device.find("btn_login").performClick();
            device.run(1000);
            ((EditText) device.find("et_account")).setText(PHONE);
            ((EditText) device.find("et_password")).setText(PASSWORD);
            device.find("btn_login").performClick();
            device.run(5000);
            show(device, "logged in as " + PHONE);
        } finally {
            device.shutdown();
        }
    }

    private void show(Device device, String title) throws Exception {
        screen++;
        File png = new File("target/start/screen-" + screen + ".png");
        device.screenshot(png);
        System.out.println("=== screen " + screen + " (" + title + "): " + device.top().getClass().getSimpleName() + ", " + png);
        for (String text : device.texts()) {
            System.out.println("  " + text);
        }
    }
}
