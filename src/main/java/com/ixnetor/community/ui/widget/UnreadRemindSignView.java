/*
 * Keeps a dot View whose size, gravity and margins live in the FrameLayout.LayoutParams set up in
 * the constructor. Each setter edits those params in place and reassigns them so layout runs
 * again. setTargetView detaches the dot from any current parent before BadgeView.attach places it
 * on the new target.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A small unread dot laid over a target view (see BadgeView for how it is attached). The dot shows
 * its background drawable; a background of 0 hides it. Size and margins are in dp.
 */
public class UnreadRemindSignView extends View {

    public UnreadRemindSignView(Context context) {
        super(context);
        // Starts 8dp square in the top-right corner, hidden until a background resource is set.
        setLayoutParams(new FrameLayout.LayoutParams(dip2px(8), dip2px(8), Gravity.RIGHT | Gravity.TOP));
        setVisibility(GONE);
    }

    public void setTargetView(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target != null) {
            BadgeView.attach(this, target);
        }
    }

    public void setGravity(int gravity) {
        // The cast needs FrameLayout.LayoutParams, the type the constructor sets.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    public void setBadgeMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip2px(leftDp), dip2px(topDp), dip2px(rightDp), dip2px(bottomDp));
        setLayoutParams(params);
    }

    public void setRemindSignSize(int sizeDp) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = dip2px(sizeDp);
        params.height = dip2px(sizeDp);
        setLayoutParams(params);
    }

    public void setRemindSignBackground(int resId) {
        setBackgroundResource(resId);
        setVisibility(resId != 0 ? VISIBLE : GONE);
    }

    private int dip2px(float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 2.75 is 13.75,
        // which becomes 14.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
