/*
 * A distinct list type for viewers; both overrides only call through to the superclass, so layout
 * and touch handling stay the same as the parent's.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixnetor.community.ui.widget.YzRecyclerView;

public class ViewerRecyclerView extends YzRecyclerView{
    public ViewerRecyclerView(Context context) {
        super(context);
    }

    public ViewerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

}
