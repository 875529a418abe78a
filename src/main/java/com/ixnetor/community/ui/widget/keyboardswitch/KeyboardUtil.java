package com.ixnetor.community.ui.widget.keyboardswitch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixnetor.common.util.SharedPrefUtils;

/**
 * Shows and hides the soft keyboard and remembers what CustomRootLayout last saw of it: whether it
 * is showing and how tall it was, which is the height a panel shown in its place takes.
 */
public class KeyboardUtil {

    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";
    private static final int MIN_PANEL_HEIGHT_DP = 220;
    private static final int DEFAULT_PANEL_HEIGHT_DP = 260;
    private static final int MAX_PANEL_HEIGHT_DP = 380;

    private static boolean keyboardShowing;

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    public static boolean isKeybordShowing() {
        return keyboardShowing;
    }

    static void setKeyboardShowing(boolean showing) {
        keyboardShowing = showing;
    }

    static void saveKeyboardHeight(int height) {
        SharedPrefUtils.write(KEY_KEYBOARD_HEIGHT, height);
    }

    /**
     * The last keyboard height in px, kept between 220dp and 380dp; 260dp before any was seen.
     */
    public static int getValidPanelHeight(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int height = SharedPrefUtils.readInt(KEY_KEYBOARD_HEIGHT, (int) (DEFAULT_PANEL_HEIGHT_DP * density));
        return Math.max((int) (MIN_PANEL_HEIGHT_DP * density), Math.min((int) (MAX_PANEL_HEIGHT_DP * density), height));
    }
}
