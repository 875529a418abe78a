// Stand-in for PopupWindowHelper (cn.xm.weidongjian.popuphelper), not served on Maven Central: shows a view in a
// PopupWindow from the bottom of the screen or above an anchor, optionally dimming the activity behind it.
package cn.xm.weidongjian.popuphelper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowHelper {

    private final Context context;
    private final View popupView;
    private PopupWindow popupWindow;
    private boolean cancelable = true;
    private boolean dimBackground = true;
    private PopupWindow.OnDismissListener onDismissListener;

    public PopupWindowHelper(Context context, View view) {
        this.context = context;
        this.popupView = view;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDimbackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void showFromBottom(View anchor) {
        showFromBottom(anchor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showFromBottom(View anchor, ViewGroup.LayoutParams params) {
        initPopupWindow(params.width, params.height);
        popupWindow.showAtLocation(parentOf(anchor), Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        dim(true);
    }

    /** Shows the popup above the anchor, shifted by xOff and yOff. */
    public void showFromViewTop(View anchor, int xOff, int yOff) {
        initPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xOff,
                location[1] - popupView.getMeasuredHeight() + yOff);
        dim(true);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initPopupWindow(int width, int height) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (popupView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        popupWindow = new PopupWindow(popupView, width, height, cancelable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(cancelable);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(false);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    private View parentOf(View anchor) {
        Activity activity = activity();
        if (anchor.getWindowToken() == null && activity != null) {
            return activity.getWindow().getDecorView();
        }
        return anchor;
    }

    private Activity activity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private void dim(boolean on) {
        Activity activity = activity();
        if (!dimBackground || activity == null) return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = on ? 0.5f : 1f;
        window.setAttributes(lp);
    }
}
