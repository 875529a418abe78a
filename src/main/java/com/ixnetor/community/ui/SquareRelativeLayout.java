/*
 * Makes a RelativeLayout square: onMeasure hands the width measure spec to the parent for both
 * axes, so the height follows the width constraint.
 */
package com.ixnetor.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 描述：宽高一直
 */
public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 300px, the height spec is also an exact 300px, so the layout
        // resolves to 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
