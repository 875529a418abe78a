/*
 * Wraps one Animation inflated from an anim resource. The setters change that Animation and return
 * the same builder so calls can chain, and startAnimation runs it on a view. Every view started
 * from one builder shares the same Animation and settings, so a setter called later affects all of
 * them.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Builder over a view animation loaded from an anim resource.
 */
public class AnimationUtil {

    private final Animation animation;

    public AnimationUtil(Context context, int animId) {
        animation = AnimationUtils.loadAnimation(context, animId);
    }

    public AnimationUtil setOnAnimationEndLinstener(final OnAnimationEndListener listener) {
        // Animation keeps one listener, so this replaces any set before; the start and repeat
        // callbacks do nothing.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return this;
    }

    public AnimationUtil setInterpolator(Interpolator interpolator) {
        animation.setInterpolator(interpolator);
        return this;
    }

    public AnimationUtil setFillAfter(boolean fillAfter) {
        animation.setFillAfter(fillAfter);
        return this;
    }

    public void startAnimation(View view) {
        view.startAnimation(animation);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd(Animation animation);
    }
}
