/*
 * Wraps one TextView and its FrameLayout.LayoutParams. The fluent setters change them in place and
 * return the same builder, so styling must come before show(), which adds the view to the parent
 * passed to Indefinite.
 */
package com.ixnetor.community.util;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar of text laid over a FrameLayout (the activity's content view) until it is dismissed, like
 * an indefinite snackbar. Indefinite builds it, the setters style it, show() puts it up.
 */
public class SnackbarUtils {
    private final Snackbar snackbar;

    private SnackbarUtils(View parent, String message) {
        // The parent must be a ViewGroup, or this cast throws ClassCastException.
        snackbar = new Snackbar((ViewGroup) parent, message);
    }

    public static SnackbarUtils Indefinite(View parent, String message) {
        return new SnackbarUtils(parent, message);
    }

    public SnackbarUtils backColor(int color) {
        snackbar.view.setBackgroundColor(color);
        return this;
    }

    /**
     * Takes a Gravity constant that places the bar inside the FrameLayout; the default is
     * Gravity.BOTTOM.
     */
    public SnackbarUtils gravityFrameLayout(int gravity) {
        snackbar.params.gravity = gravity;
        return this;
    }

    public SnackbarUtils maxLines(int lines) {
        snackbar.view.setMaxLines(lines);
        return this;
    }

    public SnackbarUtils show() {
        snackbar.show();
        return this;
    }

    public Snackbar getSnackbar() {
        return snackbar;
    }

    public static class Snackbar {
        private final ViewGroup parent;
        private final TextView view;
        private final FrameLayout.LayoutParams params;

        Snackbar(ViewGroup parent, String message) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setText(message);
            view.setTextColor(Color.BLACK);
            // Gives 12dp of padding on every side, which is 24px at density 2.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }

        void show() {
            // addView throws if the view already has a parent, so a second show() while the bar is
            // up does nothing; after dismiss() the bar can be shown again.
            if (view.getParent() == null) {
                parent.addView(view, params);
            }
        }

        public void dismiss() {
            parent.removeView(view);
        }
    }
}
