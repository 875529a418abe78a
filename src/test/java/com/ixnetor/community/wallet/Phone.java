package com.ixnetor.community.wallet;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixnetor.community.start.Device;
import com.ixnetor.stubserver.Store;
import com.ixnetor.stubserver.WalletEndpoints;

import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** A device with the app logged in as a user the stand-in server knows, and what the wallet tests read on it. */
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

    /** What the user has allowed the app before: location, camera, storage. */
    Phone allow(String... permissions) {
        shadowOf(device.app).grantPermissions(permissions);
        return this;
    }

    Phone login() {
        device.login(PHONE, PASSWORD);
        device.run(500);
        return this;
    }

    /** Tab 4 of the main screen, "me". */
    Phone myPage() {
        device.click("layout_my_info");
        device.run(1000);
        return this;
    }

    View await(String id) {
        return device.await(id, 10000);
    }

    void awaitText(String text) {
        device.awaitText(text, 10000);
    }

    void click(String id) {
        await(id);
        device.click(id);
    }

    void clickText(String text) {
        awaitText(text);
        device.clickText(text);
    }

    boolean shows(String text) {
        return device.shows(text);
    }

    /** The page on top of the fragment stack of the activity in front. */
    Object page() {
        return ReflectionHelpers.callInstanceMethod(device.top(), "getTopFragment");
    }

    /** Lets time pass until a page of this class is on top (10 s at most). */
    <T> T awaitPage(Class<T> type) {
        for (int i = 0; i < 100 && !type.isInstance(page()); i++) {
            device.run(100);
        }
        if (!type.isInstance(page())) {
            throw new AssertionError("not " + type.getSimpleName() + " but " + page() + " " + device.texts());
        }
        return type.cast(page());
    }

    /** The address the web view of the page on top was last told to load. */
    String webUrl() {
        return shadowOf(find(((Fragment) page()).getView(), WebView.class)).getLastLoadedUrl();
    }

    /** A tap on a button of the web page on top: its script hands this to the app's bridge ("ixnetor"). */
    void webTap(String json) {
        WebView web = find(((Fragment) page()).getView(), WebView.class);
        Object bridge = shadowOf(web).getJavascriptInterface("ixnetor");
        ReflectionHelpers.callInstanceMethod(bridge, "appCollaboration", ReflectionHelpers.ClassParameter.from(String.class, json));
        device.run(500);
    }

    /** The camera app the last capture intent went to: takes a picture into its output and hands back. */
    void camera() throws Exception {
        android.content.Intent capture = device.elsewhere.get(device.elsewhere.size() - 1);
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(1200, 800, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.rgb(200, 180, 150));
        try (java.io.OutputStream out = device.app.getContentResolver().openOutputStream(output)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(device.top()).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        device.run(500);
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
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
}
