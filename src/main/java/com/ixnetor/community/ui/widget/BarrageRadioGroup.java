/*
 * Logs the three touch stages of a radio group: dispatch, interception and its own handling. Each
 * override returns the RadioGroup result unchanged, so the group behaves as usual while its logs,
 * read next to the button's, show the path an event takes.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioGroup;

import com.ixnetor.common.util.LogUtils;

public class BarrageRadioGroup extends RadioGroup {

    public BarrageRadioGroup(Context context) {
        super(context);
    }

    public BarrageRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Dispatch is the first stage logged for an event arriving at the group.
        LogUtils.i("barrage_event-->RadioGroup：dispatchTouchEvent");
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.i("barrage_event-->RadioGroup：onTouchEvent");
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.i("barrage_event-->RadioGroup：onInterceptTouchEvent");
        // Logged before children are reached; returning the super result keeps children such as
        // the logging radio button receiving events as usual.
        return super.onInterceptTouchEvent(ev);
    }
}
