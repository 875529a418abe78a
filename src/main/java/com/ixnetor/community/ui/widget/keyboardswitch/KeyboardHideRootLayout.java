package com.ixnetor.community.ui.widget.keyboardswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A vertical root layout that hides the soft keyboard when the user touches it outside its input
 * fields (a touch that no child consumes reaches this layout).
 */
public class KeyboardHideRootLayout extends LinearLayout {

    public KeyboardHideRootLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public KeyboardHideRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && KeyboardUtil.isKeybordShowing()) {
            KeyboardUtil.hideKeyboard(this);
        }
        return super.onTouchEvent(event);
    }
}
