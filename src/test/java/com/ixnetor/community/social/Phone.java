package com.ixnetor.community.social;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnetor.community.start.Device;
import com.ixnetor.stubserver.SocialEndpoints;
import com.ixnetor.stubserver.Store;

import java.io.File;

import static org.junit.Assert.assertNotNull;

/** A device with the app logged in as a user of the stand-in server, and the other users around. */
class Phone {
    static final String PASSWORD = "abc123";
    final Device device;
    final Store store;
    final SocialEndpoints social;
    Store.Account me;
    private int shot;

    Phone() throws Exception {
        device = new Device();
        store = device.server.store;
        social = device.server.part(SocialEndpoints.class);
    }

    Store.Account user(String phone, String nickname) {
        return store.register(phone, PASSWORD, nickname, 1);
    }

    static void befriend(Store.Account a, Store.Account b) {
        a.friends.put(b.uid, "1");
        b.friends.put(a.uid, "1");
    }

    /** Launches the app, consents and logs in as the user through the login screen: the main screen. */
    Phone login(Store.Account user) {
        me = user;
        device.launch();
        waitFor("btn_agree");
        click("btn_agree");
        waitFor("tv_protocol_tips");
        click("tv_protocol_tips");
        click("btn_login");
        waitFor("et_account");
        ((EditText) device.find("et_account")).setText(user.phone);
        ((EditText) device.find("et_password")).setText(PASSWORD);
        click("btn_login");
        waitFor("find_btn");
        // the IM logins (app socket and Hyphenate) follow the main screen
        for (int i = 0; i < 50 && !social.em.isOnline(user.uid); i++) {
            device.run(100);
        }
        return this;
    }

    /** Lets time pass until a view with this id shows (at most 10 s). */
    View waitFor(String id) {
        for (int i = 0; i < 100; i++) {
            View view = device.find(id);
            if (view != null) {
                return view;
            }
            device.run(100);
        }
        throw new AssertionError("no " + id + " on " + device.texts());
    }

    void click(String id) {
        View view = device.find(id);
        assertNotNull(id, view);
        view.performClick();
        device.run(300);
    }

    void clickText(String text) {
        View view = device.findText(text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        device.run(300);
    }

    void type(String id, String text) {
        ((EditText) device.find(id)).setText(text);
        device.run(100);
    }

    String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    boolean shows(String text) {
        for (String shown : device.texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The other user sends a text to me through the IM stand-in. */
    void textFrom(Store.Account from, String text) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "TXT");
        msg.addProperty("text", text);
        JsonObject ext = new JsonObject();
        ext.addProperty("text_type", "1");
        msg.add("ext", ext);
        social.em.send(from.uid, me.uid, msg);
    }

    /** Prints the view tree of the front windows (ids, sizes, visibility): for finding one's way. */
    void dump() {
        for (View window : device.windows()) {
            dump(window, "");
        }
    }

    private void dump(View view, String indent) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() != View.VISIBLE ? " hidden" : "") + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : ""));
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    void show(String title) throws Exception {
        shot++;
        File png = new File("target/social/" + title.replaceAll("\\W+", "-") + ".png");
        device.screenshot(png);
        System.out.println("=== " + title + ": " + device.top().getClass().getSimpleName() + ", " + png);
        for (String text : device.texts()) {
            System.out.println("  " + text);
        }
    }
}
