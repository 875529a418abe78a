/*
 * Turns a horizontal swipe into a switch between anchor mode and normal mode. handleTouchEvent
 * records the touch-down point, then on each move compares the travel against a widened touch
 * slop. On a real mode change it fades the listener's view in from transparent over 300 ms and
 * tells the listener the new mode.
 */
package com.ixnetor.community.helper.live.room;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 主播端横向滑动切换主播模式：右滑进入主播模式（-1，收起直播间内容），左滑回到普通模式（1）
 */
public class AnchorModeHelper {
    public static final int MODE_ANCHOR = -1;
    public static final int MODE_NORMAL = 1;

    private final AnchorModeSwitchListener listener;
    /**
     * Starts in normal mode, so a first left swipe changes nothing and only a right swipe
     * switches.
     */
    private int anchorMode = MODE_NORMAL;
    private float downX;
    private float downY;

    public AnchorModeHelper(AnchorModeSwitchListener listener) {
        this.listener = listener;
    }

    public interface AnchorModeSwitchListener {
        void switchAnchorMode(int anchorMode);

        /** The view that fades while the mode switches. */
        View getAnimationView();
    }

    /**
     * Returns true once a horizontal swipe longer than the touch slop switches the mode, so the
     * parent takes the rest of the gesture from its children.
     */
    public boolean handleTouchEvent(MotionEvent ev, View view) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Four times the scaled slop: with a slop of 8 px, a swipe must travel more than
                // 32 px sideways and more than twice its vertical travel.
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop() * 4;
                if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy) * 2) {
                    int mode = dx > 0 ? MODE_ANCHOR : MODE_NORMAL;
                    if (mode != anchorMode) {
                        anchorMode = mode;
                        // getAnimationView must not return null here, as the view is faded before
                        // the listener is told.
                        View animationView = listener.getAnimationView();
                        animationView.setAlpha(0f);
                        animationView.animate().alpha(1f).setDuration(300).start();
                        listener.switchAnchorMode(anchorMode);
                    }
                    // True is returned for every qualifying move, even when the mode was already
                    // set, so the gesture stays claimed.
                    return true;
                }
                break;
        }
        return false;
    }
}
