/*
 * Limits a ScrollView's measured height to 280 dp (270 + 10) converted to pixels; content shorter
 * than that keeps its own height.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.ixnetor.common.util.DensityUtil;

/**
 * 描述:最大高度为280的scrollview
 */

public class LimitHeightScrollView extends ScrollView {
    public LimitHeightScrollView(Context context) {
        super(context);
    }

    public LimitHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measurement runs first so children are measured. Only the height is
        // overridden afterwards, and the width is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        if (height > DensityUtil.dip2px(270+10)) {
            setMeasuredDimension(getMeasuredWidth(), DensityUtil.dip2px(270+10));
        }
    }
}
