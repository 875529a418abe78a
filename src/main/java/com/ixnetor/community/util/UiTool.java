/*
 * Builds full picture addresses from server keys and opens or closes the soft keyboard; the
 * message and middle-size variants all end in getSrcPic.
 */
package com.ixnetor.community.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixnetor.community.net.HttpUrls;

/**
 * 图片地址拼接与软键盘开关
 */
public class UiTool {

    /**
     * 服务端下发的图片key转为文件服务器上的完整地址；已是完整地址的原样返回
     */
    public static String getSrcPic(String key) {
        // Null or empty keys, keys holding a scheme, and local paths under /storage or /data come
        // back unchanged.
        if (TextUtils.isEmpty(key) || key.contains("://") || key.startsWith("/storage") || key.startsWith("/data")) {
            return key;
        }
        // Exactly one slash joins head and key, so "a/b.jpg" and "/a/b.jpg" both give URL_CDN_HEAD
        // + "/a/b.jpg".
        return HttpUrls.URL_CDN_HEAD + (key.startsWith("/") ? key : "/" + key);
    }

    /**
     * The file host serves each picture at one size, so the middle size is the picture itself.
     */
    public static String getMiddleSizePic(String key) {
        return getSrcPic(key);
    }

    public static String getMsgSrcPic(String key) {
        return getSrcPic(key);
    }

    public static String getMsgMiddlePic(String key) {
        return getMiddleSizePic(key);
    }

    public static void showKeyboard(View view) {
        // Focus comes first so that the input method is shown for this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // hide the keyboard from.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }
}
