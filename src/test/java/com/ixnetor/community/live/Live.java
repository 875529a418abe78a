package com.ixnetor.community.live;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.community.start.Device;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/** The live tests' way in: users the server knows, a login through the app, the room. */
final class Live {
    static final String PASSWORD = "abc123";
    private static int phones;

    private Live() {
    }

    /** A test class's fixture: a device with the stand-in servers. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public abstract static class OnDevice {
        Device device;
        LiveEndpoints live;

        @Before
        public void setUp() throws Exception {
            device = new Device();
            live = live(device);
        }

        @After
        public void tearDown() {
            device.shutdown();
        }
    }

    /** A test class's fixture: a device, a viewer and an anchor whose room is open. */
    public abstract static class OpenRoom extends OnDevice {
        Store.Account me;
        Store.Account anchor;

        @Before
        public void openRoom() {
            me = user(device, "小明");
            anchor = user(device, "主播小美");
            live.openRoom(anchor);
        }
    }

    static Store.Account user(Device device, String nickname) {
        return device.server.store.register("1390000" + String.format("%04d", ++phones), PASSWORD, nickname, 1);
    }

    static LiveEndpoints live(Device device) {
        return device.server.part(LiveEndpoints.class);
    }

    /** Launches the app and logs in as the user, up to the main screen. */
    static void login(Device device, Store.Account user) {
        // frames come with the display's vsync as time passes, not all at once: the room's
        // animated views (likes, gifts, loading) redraw on every frame
        ShadowChoreographer.setPaused(true);
        device.login(user.phone, PASSWORD);
        device.run(2000);
    }

    /** Logs in as the user and opens the anchor's room from the hot list. */
    static void enterRoom(Device device, Store.Account user, Store.Account anchor) {
        login(device, user);
        device.clickText(anchor.nickname);
        device.awaitText(device.app.getString(R.string.miren_id_str) + anchor.uid, 5000);
        device.run(1000);
    }

    /**
     * The user, verified and with a big enough avatar, goes live from the home page's button:
     * permissions granted, a title, the start button; until the stream is up.
     */
    static LiveEndpoints.Room goLive(Device device, Store.Account me, String title) throws Exception {
        org.robolectric.Shadows.shadowOf(device.app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveEndpoints live = live(device);
        live.review(me, true);
        live.face(me, 600);
        login(device, me);
        device.click("tv_open_house");
        device.await("yztv_start_broadcast_live", 5000);
        device.type("yzet_broadcast_live_title", title);
        device.click("yztv_start_broadcast_live");
        LiveEndpoints.Room room = live.room(me);
        for (int waited = 0; !room.live && waited < 8000; waited += 200) {
            device.run(200);
        }
        if (!room.live) {
            throw new AssertionError("not live: " + device.texts());
        }
        device.run(3000);
        return room;
    }

    /** Another phone's Agora engine (the other anchor of a PK) in the same channel as the app's. */
    static io.agora.rtc.RtcEngine otherPhone() {
        Class<?> engine = org.robolectric.util.ReflectionHelpers.loadClass(Live.class.getClassLoader(), "io.agora.rtc.RtcEngine$Engine");
        return org.robolectric.util.ReflectionHelpers.callConstructor((Class<io.agora.rtc.RtcEngine>) engine,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(io.agora.rtc.IRtcEngineEventHandler.class,
                        new io.agora.rtc.IRtcEngineEventHandler() {
                        }));
    }

    /**
     * A finger swipes up over the view, quickly; then the frames of its settling scroll are drawn
     * as time passes.
     */
    static void swipeUp(Device device, View view) {
        long down = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.55f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    x, y - i * view.getHeight() * 0.08f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP,
                x, y - view.getHeight() * 0.4f, 0));
        settle(device, view);
    }

    /** The frames of a view's settling scroll are drawn as time passes. */
    static void settle(Device device, View view) {
        for (int i = 0; i < 40; i++) {
            device.run(16);
            view.computeScroll();
        }
    }

    /** Taps the first viewer shown at the top of the room: their card opens. */
    static void openFirstViewerCard(Device device) {
        android.support.v7.widget.RecyclerView viewers =
                (android.support.v7.widget.RecyclerView) device.await("recycler_view_viewer", 3000);
        for (int waited = 0; viewers.getChildCount() == 0 && waited < 3000; waited += 100) {
            device.run(100);
        }
        device.tap(viewers.getChildAt(0));
        device.run(700);
    }

    /** Taps the item of a list or grid (an AdapterView) that shows this text. */
    static void clickItem(Device device, String text) {
        View view = device.findText(text);
        if (view == null) {
            throw new AssertionError("no text " + text + " on screen: " + device.texts());
        }
        while (!(view.getParent() instanceof android.widget.AdapterView)) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError(text + " is in no list");
            }
            view = (View) view.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        device.run(300);
    }

    /** The back key, to the front window (a dialog hears it before the page under it). */
    static void backKey(Device device) {
        List<View> windows = device.windows();
        View front = windows.get(windows.size() - 1);
        front.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        device.run(300);
    }

    /** The texts of the page a ViewPager (by id name) shows now. */
    static List<String> pageTexts(Device device, String pagerId) {
        ViewGroup pager = (ViewGroup) device.find(pagerId);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                texts(page, texts);
            }
        }
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown view of this class, front window first. */
    static <T extends View> T view(Device device, Class<T> type) {
        List<View> windows = device.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            T found = view(windows.get(i), type);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen: " + device.texts());
    }

    private static <T extends View> T view(View view, Class<T> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = view(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
