/*
 * Builds property animators on a view's alpha, translation and scale with ObjectAnimator. The
 * create methods return animators that have not started, so the caller sets them up.
 * playScaleAnimator and playTogether start theirs before returning, and the returned animator can
 * still be cancelled or given listeners.
 */
package com.ixnetor.common.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * 属性动画
 */
public class AnimatorUtils {

    /**
     * from and to are alpha values, from 0 for transparent to 1 for opaque.
     */
    public static Animator createAlphaAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
    }

    /**
     * Offsets in pixels from the view's laid-out position.
     */
    public static Animator createTranslateXAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to);
    }

    public static Animator createTranslateYAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to);
    }

    /**
     * Scales the view on both axes together.
     */
    public static Animator createScaleAnimator(View view, float from, float to) {
        // One animator with two property holders keeps X and Y in step; for example, 1 to 0.8
        // shrinks the view evenly.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
    }

    public static Animator playScaleAnimator(View view, float from, float to, long duration) {
        Animator animator = createScaleAnimator(view, from, to);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    /**
     * Plays the animators together and returns the running set.
     */
    public static Animator playTogether(long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener,
                                        Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        // The set's duration replaces the durations of all its children.
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        // listener may be null; otherwise it hears the start and end of the whole set.
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
        return set;
    }
}
