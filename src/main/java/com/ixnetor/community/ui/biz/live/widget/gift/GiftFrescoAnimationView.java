/*
 * A Fresco drawee view that refuses to shrink in height and ignores touches. layout compares the
 * new measured height with the size recorded at the last normal layout; if it is smaller, the view
 * is laid out at the recorded width and height from the same top-left corner, otherwise the given
 * bounds are used and recorded.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.content.Context;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 高度变小时保持之前的布局大小
 */

public class GiftFrescoAnimationView extends SimpleDraweeView {

    public GiftFrescoAnimationView(Context context) {
        super(context);
    }

    public GiftFrescoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftFrescoAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GiftFrescoAnimationView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public GiftFrescoAnimationView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    /**
     * Size from the last layout that used the parent's bounds; it stays 0 until the first layout,
     * which turns the check off.
     */
    private int orgWidth = 0;
    private int orgHeight = 0;

    //测量高度小于上次记录的高度时,沿用上次的宽高
    @Override
    public void layout(@Px int l, @Px int t, @Px int r, @Px int b) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        //第一次不控制
        if (orgWidth > 0 && orgHeight > 0) {//判断高度是否变化
            if (measuredHeight < orgHeight) {
                // Bounds are rebuilt from l and t so the old size moves with the new position: a
                // recorded 300x400 with a new measured height of 200 still lays out 300x400, and
                // the recorded size is left as is.
                super.layout(l, t, l + orgWidth, t + orgHeight);
                return;
            }
        }
        super.layout(l, t, r, b);
        orgWidth = measuredWidth;
        orgHeight = measuredHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false hands every touch on to the views beneath.
        return false;
    }
}
