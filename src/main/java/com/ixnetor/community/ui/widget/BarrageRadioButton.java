/*
 * Logs each touch event as it reaches a radio button and otherwise keeps RadioButton's touch
 * handling unchanged, so the button's place in the event flow can be traced.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

import com.ixnetor.common.util.LogUtils;

public class BarrageRadioButton extends RadioButton {

    public BarrageRadioButton(Context context) {
        super(context);
    }

    public BarrageRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The shared "barrage_event" prefix lets this line interleave with the group's log lines
        // to show the order in which events reach each view.
        LogUtils.i("barrage_event-->RadioButton：dispatchTouchEvent");
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.i("barrage_event-->RadioButton：onTouchEvent");
        // Returns whatever RadioButton decides, so logging never changes whether the event is
        // consumed.
        return super.onTouchEvent(event);
    }

}
