/*
 * Animates a view's layout width over 200 ms between two values, writing the width into its layout
 * params and requesting a layout on each frame. performAnimate reads the view's width before the
 * animator runs and hands it back through AnimationEndListener when the animation ends, so the
 * caller can restore or reuse it.
 */
package com.ixnetor.community.util;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

public class ItemBeComeLongerUtils {
    public static ItemBeComeLongerUtils instance;

    private ItemBeComeLongerUtils() {
    }

    public static synchronized ItemBeComeLongerUtils getInstance() {
        if (instance == null) {
            instance = new ItemBeComeLongerUtils();
        }
        return instance;
    }

    public void performAnimate(View target, final int start, final int end, final AnimationEndListener listener) {
        // Runs from 100 down to 0, so the fraction goes from 1.00 to 0.00 and the width moves from
        // end to start. With start 50 and end 250, the value 50 gives 150, and the last value
        // 0 gives 50, so the width ends at start.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(100, 0);
        // Read before any frame changes the width, so it holds the width the view had when the
        // method was called.
        final int max = target.getLayoutParams().width;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float fraction = (int) (animator.getAnimatedValue()) / (float) 100;
                int currentValue = mEvaluator.evaluate(fraction, start, end);
                target.getLayoutParams().width = currentValue;
                // Without requestLayout the new width in the layout params would not be measured
                // or drawn until some other layout pass.
                target.requestLayout();
            }
        });
        valueAnimator.setDuration(200).start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Passes the width captured on entry, not the final animated width.
                listener.AnimationEnd(max);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Callback for the end of performAnimate; it receives the view's width from before the
     * animation.
     */
    public interface AnimationEndListener {
        void AnimationEnd(int max);
    }
}
