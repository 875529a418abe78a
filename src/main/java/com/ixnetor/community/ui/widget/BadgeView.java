/*
 * Builds a pill-shaped badge in code and keeps it hidden until a positive count arrives. The
 * gravity and margin setters rewrite its FrameLayout.LayoutParams, which match the FrameLayout
 * that attach places it in.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red count badge laid over a target view: setTargetView wraps the target in a FrameLayout that
 * also holds the badge. A count of 0 or less hides it; counts over 99 show "99+". Margins are in
 * dp.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // Horizontal padding, a 16dp minimum width and height, and an 8dp corner radius make a
        // single digit a circle and a longer count a pill.
        int padding = dip2px(5);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dip2px(16));
        setHeight(dip2px(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dip2px(8));
        setBackground(background);
        // FrameLayout params are set here at the top right because setBadgeGravity and
        // setBadgeMargin cast getLayoutParams to this type.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        setVisibility(GONE);
    }

    public void setBadgeCount(int count) {
        // The text is set even when the count is 0 or less. For example, 0 sets "0" but the badge
        // goes GONE, and 100 shows "99+".
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    public void setBadgeMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip2px(leftDp), dip2px(topDp), dip2px(rightDp), dip2px(bottomDp));
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        // Removes the badge from any earlier parent first, so calling again moves it. A null
        // target leaves it detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        attach(this, target);
    }

    /** Puts badge over target, wrapping target in a FrameLayout unless its parent is one. */
    static void attach(View badge, View target) {
        // The target must already have a parent. A FrameLayout parent takes the badge directly.
        // Otherwise a new FrameLayout takes the target's index and layout params, so the outer
        // layout is unchanged. It then holds the target at full size, and the badge is added last
        // so it draws on top.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(badge);
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(target.getContext());
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(badge);
    }

    private int dip2px(float dip) {
        // Rounds to the nearest pixel. For example, 5dp at density 2.75 is 13.75 + 0.5 = 14.25,
        // which is cast to 14.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
