/*
 * Gates both touch paths on canScroll. When it is false, the pager neither intercepts nor handles
 * touches, so events stay with its children or go back to the parent, and swiping does nothing.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off with setCanScroll(false); pages can still be
 * changed from code.
 */
public class ControlScrollViewPager extends ViewPager {

    private boolean canScroll = true;

    public ControlScrollViewPager(Context context) {
        super(context);
    }

    public ControlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit keeps super from seeing any event while scrolling is off.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so it passes up to the parent.
        return canScroll && super.onTouchEvent(ev);
    }
}
