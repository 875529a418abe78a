package com.ixnetor.community.wallet;

import android.view.View;
import android.widget.EditText;

import com.ixnetor.community.start.Device;
import com.ixnetor.stubserver.Store;
import com.ixnetor.stubserver.WalletEndpoints;

/** A device with the app logged in as a registered user, on the main screen. */
class Phone {
    static final String PHONE = "13800000001";
    static final String PASSWORD = "abc123";
    final Device device;
    final Store.Account me;
    final WalletEndpoints wallet;

    Phone() throws Exception {
        device = new Device();
        me = device.server.store.register(PHONE, PASSWORD, "小明", 1);
        wallet = device.server.part(WalletEndpoints.class);
    }

    /** Launches, agrees to the privacy terms and logs in through the login screen. */
    Phone login() {
        device.launch();
        click("btn_agree");
        click("tv_protocol_tips");
        click("btn_login");
        ((EditText) await("et_account")).setText(PHONE);
        ((EditText) await("et_password")).setText(PASSWORD);
        click("btn_login");
        await("layout_my_info");
        device.run(500);
        return this;
    }

    /** Tab 4 of the main screen, "me". */
    Phone myPage() {
        click("layout_my_info");
        device.run(1000);
        return this;
    }

    /** Lets time pass until the view with this id shows (10 s at most). */
    View await(String id) {
        for (int i = 0; i < 100; i++) {
            View view = device.find(id);
            if (view != null) {
                return view;
            }
            device.run(100);
        }
        throw new AssertionError("no " + id + " on " + device.texts());
    }

    /** Lets time pass until this text shows (10 s at most). */
    View awaitText(String text) {
        for (int i = 0; i < 100; i++) {
            View view = device.findText(text);
            if (view != null) {
                return view;
            }
            device.run(100);
        }
        throw new AssertionError("no " + text + " on " + device.texts());
    }

    void click(String id) {
        await(id).performClick();
        device.run(300);
    }

    /** Taps a text: the tap lands on the text or the clickable view it lies in. */
    void clickText(String text) {
        View view = awaitText(text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        device.run(300);
    }

    boolean shows(String text) {
        for (String shown : device.texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The page on top of the fragment stack of the activity in front. */
    Object page() {
        return org.robolectric.util.ReflectionHelpers.callInstanceMethod(device.top(), "getTopFragment");
    }

    /** Lets time pass until a page of this class is on top (10 s at most). */
    <T> T awaitPage(Class<T> type) {
        for (int i = 0; i < 100; i++) {
            if (type.isInstance(page())) {
                return type.cast(page());
            }
            device.run(100);
        }
        throw new AssertionError("not " + type.getSimpleName() + " but " + page() + " " + device.texts());
    }

    /** The address the web view on top was last told to load. */
    String webUrl() {
        android.webkit.WebView web = find(((android.support.v4.app.Fragment) page()).getView(), android.webkit.WebView.class);
        return org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void back() {
        device.top().onBackPressed();
        device.run(300);
    }

    void print(String title) {
        System.out.println("=== " + title + ": " + device.top().getClass().getSimpleName());
        for (String text : device.texts()) {
            System.out.println("  " + text);
        }
    }
}
