/*
 * Creates PopupWindows that wrap a given content view with a transparent background, focus, no
 * outside-touch dismissal and an optional animation style. It also shows a window pinned to the
 * bottom center of a parent view. The two factories differ only in how popfullWidth sizes the
 * window.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowUtils {

    /**
     * popfullWidth true gives MATCH_PARENT both ways with clipping disabled, so the window may
     * extend past screen bounds; false gives WRAP_CONTENT both ways.
     */
    public static PopupWindow getPopupWindow(Context context, boolean popfullWidth, View view, Integer stypleRes) {
        PopupWindow mPopupWindow = new PopupWindow(context);
        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (popfullWidth) {
            mPopupWindow.setClippingEnabled(false);
            mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // 加载弹出框的布局
        mPopupWindow.setContentView(view);
        // 设置宽高
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        // 设置弹出窗体可点击
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.update();
        // A null stypleRes keeps the default animation.
        if (stypleRes != null) {
            mPopupWindow.setAnimationStyle(stypleRes);
        }
        return mPopupWindow;
    }

    /**
     * Height always wraps content; popfullWidth only switches the width between MATCH_PARENT and
     * WRAP_CONTENT, and clipping stays enabled.
     */
    public static PopupWindow getPopupWindow2(Context context, boolean popfullWidth, View view, Integer stypleRes) {
        PopupWindow mPopupWindow = new PopupWindow(context);
        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        if (!popfullWidth) {
            mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // 加载弹出框的布局
        mPopupWindow.setContentView(view);
        // 设置宽高
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.update();
        if (stypleRes != null) {
            mPopupWindow.setAnimationStyle(stypleRes);
        }
        return mPopupWindow;
    }

    public static void showAtLocation(View parent, PopupWindow mPopupWindow) {
        // Zero offsets place the window flush on the bottom edge, centered horizontally.
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
