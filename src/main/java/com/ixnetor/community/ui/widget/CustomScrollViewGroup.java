/*
 * Feeds every touch event it dispatches to a GestureDetector, then passes the event on unchanged,
 * so children still receive all events. The detector's callbacks set a scrolling flag and call the
 * listener. Dispatch reports the end of a scroll once an up or cancel follows it.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that watches the gestures passing through it on their way to its children and
 * reports scrolls, vertical flings (up or down) and the end of a scroll to its listener.
 */
public class CustomScrollViewGroup extends RelativeLayout {

    public interface OnScrollListener {
        void onScroll(float distanceX, float distanceY);

        void onFling(boolean isUp);

        void onScrollOver();
    }

    private OnScrollListener onScrollListener;
    /**
     * True from the first detected scroll until the next up or cancel. As a result, onScrollOver
     * fires once per scrolled gesture and never for a tap.
     */
    private boolean scrolling;
    private final GestureDetector detector;

    public CustomScrollViewGroup(Context context) {
        this(context, null);
    }

    public CustomScrollViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrolling = true;
                if (onScrollListener != null) onScrollListener.onScroll(distanceX, distanceY);
                // The detector's result is ignored in dispatch, so returning false here has no
                // effect on who gets the event.
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only flings more vertical than horizontal are reported, and a negative velocityY
                // means up. For example, a velocity of (100, -900) reports onFling(true).
                if (onScrollListener != null && Math.abs(velocityY) > Math.abs(velocityX)) {
                    onScrollListener.onFling(velocityY < 0);
                }
                return false;
            }
        });
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees the up event before the check below, so a fling on release is reported
        // before onScrollOver.
        detector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
            scrolling = false;
            if (onScrollListener != null) onScrollListener.onScrollOver();
        }
        // The result comes from RelativeLayout dispatch alone, so watching gestures never consumes
        // a touch.
        return super.dispatchTouchEvent(ev);
    }
}
