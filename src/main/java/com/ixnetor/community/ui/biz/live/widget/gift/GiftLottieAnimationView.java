/*
 * A Lottie view that measures to the full screen size whatever the parent asks, lays out no
 * children, and lets touches pass through.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnetor.common.util.ScreenUtils;

/**
 * 此控件添加特征: 固定为屏幕大小
 */

public class GiftLottieAnimationView extends LottieAnimationView{


    public GiftLottieAnimationView(Context context) {
        super(context);
    }

    public GiftLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored entirely, so match_parent or wrap_content in a layout has
        // no effect on this view's size.
        setMeasuredDimension(ScreenUtils.getScreenWidth(getContext()),
                ScreenUtils.getScreenHeight(getContext()));
    }


    //此处不执行layout方法
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // false leaves touches to the views below.
        return false;
    }
}
