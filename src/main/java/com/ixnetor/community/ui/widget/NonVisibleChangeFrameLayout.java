package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/*
 * setVisibility only records the requested visibility and never hides the view;
 * touches are ignored while it is not visible. Use setActualVisibility to really change it.
 */
public class NonVisibleChangeFrameLayout extends FrameLayout {

    private int mActualVisibility = View.VISIBLE;

    public NonVisibleChangeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NonVisibleChangeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        mActualVisibility = visibility;
        // GONE and INVISIBLE are only recorded, so the view stays laid out and drawn.
        if(visibility == View.VISIBLE){
            super.setVisibility(visibility);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so it passes to whatever lies below.
        if(mActualVisibility!=View.VISIBLE){
            return false;
        }else{
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Updates both the recorded and the real visibility, so the touch check matches what is shown.
     */
    public void setActualVisibility(int visibility) {
        mActualVisibility = visibility;
        super.setVisibility(visibility);
    }
}
