/*
 * Shows one floating call view as a system alert window, and can move it, hide it and show it
 * again. The view, its layout params and the WindowManager are kept in static fields.
 * showCallVoiceWindow sets them and the other methods read them. dismissView takes the view off
 * screen but keeps the reference so reShowWindowView can add it again, while removeView also drops
 * the reference. displayWidth and displayHeight return the default display size in pixels.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixnetor.community.YzApplication;
import com.ixnetor.community.ui.widget.TimeChronometer;

public class WindowManagerUtil {
    private static Context mContext = YzApplication.context;
    private static WindowManager mWindowManager;
    /**
     * Null until the first show, so updateViewLayout does nothing before that.
     */
    private static WindowManager.LayoutParams params = null;

    /**
     * The view now shown, or last shown, in the floating window.
     */
    private static View view;

    public static int displayWidth()
    {
        mWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        int w_screen = mWindowManager.getDefaultDisplay().getWidth();
        return w_screen;
    }
    public static int displayHeight()
    {
        mWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        int h_screen = mWindowManager.getDefaultDisplay().getHeight();
        return h_screen;
    }


    public static void showCallVoiceWindow(Context context, View mView) {
        view = mView;
        mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        params = new WindowManager.LayoutParams();
        // A system alert window needs the overlay permission. The flags keep it from taking focus
        // and pass touches outside it to the windows behind.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = 1;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // With left/top gravity, x is the view's left edge; on a 1080 px wide screen it lands at
        // 880, 200 px from the right edge.
        params.x = mWindowManager.getDefaultDisplay().getWidth()- 200;
        params.y = 200;

        Display display = mWindowManager.getDefaultDisplay();
        int w_screen = display.getWidth();
        int h_screen = display.getHeight();

        // 设置悬浮窗口长宽数据
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Adding a view that is already attached makes WindowManager throw, so the view must be
        // dismissed before it is shown again.
        mWindowManager.addView(view, params);

    }

    /**
     * 销毁view
     */
    public static void removeView() {
        dismissView();
        view = null;
    }

    /**
     * 隐藏view
     */
    public static void dismissView() {
        try {
            if (mWindowManager != null && view != null) {
                mWindowManager.removeView(view);
            }
        } catch (Exception e) {
            // Errors during removal are only printed, so callers never see them.
            System.out.print(e.getMessage().toString());
        }
    }

    public static void updateViewLayout(View view, int x, int y) {
         // Moves the window to x and y, counted from the top left, using the shared params from
         // the last show.
         if (mWindowManager != null && view != null && params != null) {
             params.x = x;
             params.y = y;
             mWindowManager.updateViewLayout(view, params);
         }
    }

    public static void reShowWindowView() {
        if (view != null) {
            // Builds fresh params, so the window goes back to its default place and not the last
            // position set by updateViewLayout.
            WindowManagerUtil.showCallVoiceWindow(YzApplication.context, view);
        }
    }

    public static void setChronometer(TimeChronometer chronometer) {
    }
}
