// Stand-in for the forked PullZoomView library (com.ecloud.pulltozoomview), not served on Maven Central: a
// NestedScrollView that asks its listener before taking a downward drag from its children, and that can be told
// to leave upward drags to them.
package com.ecloud.pulltozoomview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class JudgeNestedScrollView extends NestedScrollView {

    public interface OnBeforeScrollListener {
        /** Whether this scroll view may take the gesture from its children. */
        boolean parentCanScroll();
    }

    private OnBeforeScrollListener onBeforeScrollListener;
    private boolean needScroll = true;
    private float downY;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBeforeScrollListener(OnBeforeScrollListener listener) {
        onBeforeScrollListener = listener;
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > 0 && onBeforeScrollListener != null && !onBeforeScrollListener.parentCanScroll()) {
                    return false;
                }
                if (dy < 0 && !needScroll) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
