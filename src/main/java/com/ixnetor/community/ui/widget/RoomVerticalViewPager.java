/*
 * Extends VerticalViewPager with a scroll lock and with touch handling that turns exceptions from
 * the base class into a handled event. While locked, onTouchEvent consumes every event without
 * scrolling and onInterceptTouchEvent returns false, so touches still reach child views.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class RoomVerticalViewPager extends VerticalViewPager {

    private boolean mScrollable = true;

    public RoomVerticalViewPager(Context context) {
        super(context);
    }

    public RoomVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An exception from the base dispatch is swallowed and the event is reported as handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if(mScrollable) {
                return super.onTouchEvent(ev);
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if(mScrollable) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
        }
        return false;
    }

    public  void  setScrollable(boolean scrollable){
        mScrollable = scrollable;
    }

    public boolean getScrollable(){
        return mScrollable;
    }
}
