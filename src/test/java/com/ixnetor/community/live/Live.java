package com.ixnetor.community.live;

import android.view.View;
import android.widget.EditText;

import com.ixnetor.community.start.Device;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import java.util.List;

/** The live tests' way in: a device, users the server knows, a login through the app. */
final class Live {
    static final String PASSWORD = "abc123";
    private static int phones;

    private Live() {
    }

    static Store.Account user(Device device, String nickname) {
        return device.server.store.register("1390000" + String.format("%04d", ++phones), PASSWORD, nickname, 1);
    }

    static LiveEndpoints live(Device device) {
        return device.server.part(LiveEndpoints.class);
    }

    /** Launches the app and logs in as the user, up to the main screen. */
    static void login(Device device, Store.Account user) {
        device.launch();
        await(device, "btn_agree", 5000).performClick();
        await(device, "tv_protocol_tips", 5000).performClick();
        device.find("btn_login").performClick();
        ((EditText) await(device, "et_account", 3000)).setText(user.phone);
        ((EditText) device.find("et_password")).setText(PASSWORD);
        device.find("btn_login").performClick();
        await(device, "zhaixin_btn", 8000);
        device.run(2000);
    }

    /** Lets the app run until the view is on screen. */
    static View await(Device device, String idName, long millis) {
        for (long waited = 0; waited <= millis; waited += 100) {
            View view = device.find(idName);
            if (view != null) {
                return view;
            }
            device.run(100);
        }
        throw new AssertionError("no view " + idName + " on screen: " + screen(device));
    }

    /** Lets the app run until the text is on screen. */
    static void awaitText(Device device, String text, long millis) {
        for (long waited = 0; waited <= millis; waited += 100) {
            if (shows(device, text)) {
                return;
            }
            device.run(100);
        }
        throw new AssertionError("no text " + text + " on screen: " + screen(device));
    }

    static View click(Device device, String idName) {
        View view = device.find(idName);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on screen: " + device.texts());
        }
        view.performClick();
        return view;
    }

    static View clickText(Device device, String text) {
        View view = device.findText(text);
        if (view == null) {
            throw new AssertionError("no text " + text + " on screen: " + device.texts());
        }
        // the row or cell the text sits in takes the click
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        return view;
    }

    static boolean shows(Device device, String text) {
        for (String shown : device.texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static String screen(Device device) {
        List<String> texts = device.texts();
        return device.top().getClass().getSimpleName() + " " + texts;
    }
}
