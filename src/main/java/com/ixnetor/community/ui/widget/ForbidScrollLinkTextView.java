/*
 * A LinkTextView that consumes every ACTION_MOVE, so the text never scrolls. All other events go
 * straight to onTouchEvent instead of the normal dispatch path.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ForbidScrollLinkTextView extends LinkTextView {

    public ForbidScrollLinkTextView(Context context) {
        super(context);
    }

    public ForbidScrollLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForbidScrollLinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Returning true marks the move as handled, so no scrolling happens.
        if (action == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
