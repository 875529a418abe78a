package com.ixnetor.community.live;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixnetor.community.start.Device;
import com.ixnetor.stubserver.LiveEndpoints;
import com.ixnetor.stubserver.Store;

import org.robolectric.shadows.ShadowChoreographer;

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
        // frames come with the display's vsync as time passes, not all at once: the room's
        // animated views (likes, gifts, loading) redraw on every frame
        ShadowChoreographer.setPaused(true);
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

    /**
     * A finger swipes up over the view, quickly; then the frames of its settling scroll are drawn
     * as time passes.
     */
    static void swipeUp(Device device, View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.55f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    x, y - i * view.getHeight() * 0.08f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP,
                x, y - view.getHeight() * 0.4f, 0));
        for (int i = 0; i < 40; i++) {
            device.run(16);
            view.computeScroll();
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
        throw new AssertionError("no " + type.getSimpleName() + " on screen: " + screen(device));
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

    static String screen(Device device) {
        List<String> texts = device.texts();
        return device.top().getClass().getSimpleName() + " " + texts;
    }
}
