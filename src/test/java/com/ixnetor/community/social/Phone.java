package com.ixnetor.community.social;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnetor.community.start.Device;
import com.ixnetor.stubserver.SocialEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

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

    /** A test class's fixture: a phone and two users the server knows, me (小明) and other (小刚). */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public abstract static class Users {
        Phone phone;
        Store.Account me;
        Store.Account other;

        @Before
        public void setUp() throws Exception {
            phone = new Phone();
            me = phone.user("13800000001", "小明");
            other = phone.user("13800000003", "小刚");
        }

        @After
        public void tearDown() {
            phone.device.shutdown();
        }
    }

    Phone() throws Exception {
        device = new Device();
        store = device.server.store;
        social = device.server.part(SocialEndpoints.class);
        // the phone plays any other media it is given, 3 s long (voice messages, videos; the app's own sounds are the device's)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** What the user has allowed the app over time: camera, microphone, storage, location, contacts, SMS. */
    void grantAll() {
        org.robolectric.Shadows.shadowOf(device.app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.SEND_SMS, android.Manifest.permission.READ_PHONE_STATE);
    }

    /** Taps the chat's extend-menu item with this id (the menu shows them in SingleChatConstants.itemIds order). */
    void chatMenu(int itemId) {
        int[] ids = com.ixnetor.community.constant.SingleChatConstants.itemIds;
        if (device.find("extend_menu") == null) { device.find("btn_more").performClick(); device.run(300); } // the "+" opens the menu
        android.widget.GridView menu = (android.widget.GridView) device.find("extend_menu");
        assertNotNull("extend_menu", menu);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == itemId) {
                menu.getChildAt(i).performClick();
                device.run(500);
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    /** The camera app: takes a photo into the intent's output and hands back to the screen that asked. */
    void takePhoto(android.content.Intent capture) throws Exception {
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.rgb(40, 120, 200));
        try (java.io.OutputStream out = device.app.getContentResolver().openOutputStream(output)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        org.robolectric.Shadows.shadowOf(device.top()).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        device.run(500);
    }

    /** The other user's phone joins (answers) a call's channel, as its own Agora engine. */
    static io.agora.rtc.RtcEngine joinCallAs(Store.Account user, int orderId) throws Exception {
        java.lang.reflect.Constructor<?> engine = Class.forName("io.agora.rtc.RtcEngine$Engine")
                .getDeclaredConstructor(io.agora.rtc.IRtcEngineEventHandler.class);
        engine.setAccessible(true);
        io.agora.rtc.RtcEngine other = (io.agora.rtc.RtcEngine) engine.newInstance(new io.agora.rtc.IRtcEngineEventHandler() {
        });
        other.joinChannel(null, String.valueOf(orderId), "", user.uid);
        return other;
    }

    /** The last message of this kind that reached the other user through IM. */
    JsonObject lastTo(Store.Account user, String type) {
        java.util.List<JsonObject> inbox = social.em.inbox(user.uid);
        for (int i = inbox.size() - 1; i >= 0; i--) {
            if (inbox.get(i).get("type").getAsString().equals(type)) {
                return inbox.get(i);
            }
        }
        return null;
    }

    Store.Account user(String phone, String nickname) {
        return store.register(phone, PASSWORD, nickname, 1);
    }

    /** Finds people by name from the messages tab's add-friend page. */
    void searchPeople(String name) {
        click("find_btn");
        titleRight("title_bar");
        click("zhaiyou_add_friend");
        device.tapOnScreen(waitFor("search_view"));
        type("et_search", name);
        device.run(1500);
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
        View view = device.await(id, 10000);
        view.performClick();
        device.run(300);
    }

    void clickText(String text) {
        device.awaitText(text, 10000);
        View view = device.findText(text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        device.run(300);
    }

    /** Taps the row of a list (ListView, GridView) that shows this text. */
    void clickRow(String text) {
        View view = device.findText(text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        device.run(300);
    }

    /** The view with this id in the row (or card) that shows this text. */
    View inRow(String text, String id) {
        View view = device.findText(text);
        assertNotNull(text, view);
        int wanted = device.app.getResources().getIdentifier(id, "id", device.app.getPackageName());
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            View found = row.findViewById(wanted);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + id + " beside " + text);
    }

    /** Taps the view with this id in the row that shows this text. */
    void clickInRow(String text, String id) {
        inRow(text, id).performClick();
        device.run(300);
    }

    /** Taps the title bar's right item (YZTitleBar action 3). */
    void titleRight(String titleBarId) {
        titleRight((android.view.ViewGroup) device.find(titleBarId).findViewById(
                device.app.getResources().getIdentifier("rightLinear", "id", device.app.getPackageName())));
    }

    /** Taps the right item of the title bar in front that has no id of its own. */
    void titleRight() {
        titleRight((android.view.ViewGroup) device.find("rightLinear"));
    }

    private void titleRight(android.view.ViewGroup right) {
        for (int i = 0; i < right.getChildCount(); i++) {
            if (right.getChildAt(i).hasOnClickListeners()) {
                right.getChildAt(i).performClick();
                device.run(500);
                return;
            }
        }
        throw new AssertionError("no right item");
    }

    /** The simple name of the page in front: the top fragment of the front activity's stack, else the activity. */
    String topFragment() {
        android.app.Activity top = device.top();
        if (top instanceof android.support.v4.app.FragmentActivity) {
            java.util.List<android.support.v4.app.Fragment> fragments =
                    ((android.support.v4.app.FragmentActivity) top).getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                android.support.v4.app.Fragment fragment = fragments.get(i);
                if (fragment != null && fragment.isVisible()) {
                    return fragment.getClass().getSimpleName();
                }
            }
        }
        return top.getClass().getSimpleName();
    }

    /** The back key. */
    void back() {
        device.top().onBackPressed();
        device.run(500);
    }

    String string(int id) {
        return device.app.getString(id);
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

    /** The other user sends me a message of another kind (IMAGE, VOICE, LOCATION, CMD...): fields as EmRelay.send takes them. */
    void messageFrom(Store.Account from, String type, JsonObject fields) {
        fields.addProperty("type", type);
        if (!fields.has("ext")) {
            fields.add("ext", new JsonObject());
        }
        social.em.send(from.uid, me.uid, fields);
    }

    /** Presses the view, holds it for this long and lets go, as a finger does. */
    void hold(String id, long millis) {
        View view = device.find(id);
        assertNotNull(id, view);
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        device.run(millis);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        device.run(300);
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
