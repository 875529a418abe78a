/*
 * A Scroller that runs every scroll over one fixed duration. It is put into a ViewPager by
 * reflection so page changes animate at that speed.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {

    private int mScrollDuration = 2000;             // 滑动时长


    public ViewPagerScroller(Context context) {
        super(context);
    }


    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 设置滑动时长
     */
    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    /**
     * The requested duration is ignored; mScrollDuration is used instead, which is 2000 ms unless
     * changed.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }


    public void initViewPagerScroll(ViewPager viewpager) {
        try {
            // Replaces ViewPager's private scroller with this one; if finding or writing the field
            // fails, the error is printed and the pager keeps its own scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewpager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
