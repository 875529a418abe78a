/*
 * Shows a PopupWindow of options beside a long-pressed view. A PromptViewManager subclass builds
 * and fills the content view and picks a Location. The helper measures that view, asks the
 * Location's calculator for x and y from the anchor's screen position, and shows the popup there.
 * setPromptViewManager must be called before setOnItemClickListener or addPrompt, because both
 * read the manager. Only one popup is held at a time, and a new prompt dismisses the old one.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 长按消息时在其旁边弹出的选项提示框（复制、删除等）
 */
public class PromptViewHelper {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 提示框的内容：由子类生成视图并绑定选项
     */
    public static abstract class PromptViewManager {
        protected Activity activity;
        /**
         * Passed to bindData each time getPromptView builds a view.
         */
        private String[] dataArray;
        private Location location;
        /**
         * Set to the helper's wrapping listener; subclasses call it with the chosen option's
         * index.
         */
        protected OnItemClickListener onItemClickListener;

        public PromptViewManager(Activity activity, String[] dataArray, Location location) {
            this.activity = activity;
            this.dataArray = dataArray;
            this.location = location;
        }

        public abstract View inflateView();

        public abstract void bindData(View view, String[] dataArray);

        /**
         * Inflates a fresh view on every call and binds dataArray into it, so no view is reused
         * between prompts.
         */
        public View getPromptView() {
            View view = inflateView();
            bindData(view, dataArray);
            return view;
        }

        public Location getLocation() {
            return location;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    private final Activity activity;
    private PromptViewManager promptViewManager;
    private PopupWindow popupWindow;

    public PromptViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPromptViewManager(PromptViewManager promptViewManager) {
        this.promptViewManager = promptViewManager;
    }

    /**
     * 选中一项后提示框关闭
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        // Dismisses before forwarding, so the caller's handler runs with the popup already closed.
        promptViewManager.setOnItemClickListener(position -> {
            dismissPopupWindow();
            onItemClickListener.onItemClick(position);
        });
    }

    /**
     * 在 anchor 旁显示提示框
     */
    public void addPrompt(View anchor) {
        dismissPopupWindow();
        View contentView = promptViewManager.getPromptView();
        // Measuring with UNSPECIFIED gives the view its natural size before it is attached, so the
        // calculator can read a real measured width and height.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches enabled, a touch outside the popup dismisses
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int[] xy = promptViewManager.getLocation().calculateLocation.calculate(location, contentView, anchor);
        // A finishing activity can no longer host a new window, so in that case the popup is built
        // but not shown.
        if (!activity.isFinishing()) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xy[0], xy[1]);
        }
    }

    public boolean isShowing() {
        // False before the first addPrompt, when no popup exists yet.
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismissPopupWindow() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }
}
