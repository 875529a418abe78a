/*
 * Frame layout whose setIntercept flag decides whether it takes every touch before its children
 * see it; while the flag is off it follows FrameLayout's usual rule.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可开关的触摸拦截容器：开启拦截时子view收不到触摸事件
 */
public class InterceptViewGroup extends FrameLayout {
    private boolean intercept;

    public InterceptViewGroup(Context context) {
        super(context);
    }

    public InterceptViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If this returns true in the middle of a gesture, the child that had the touch gets a
        // cancel event and the rest goes to this layout's onTouchEvent.
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
