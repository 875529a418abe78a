/*
 * Builds the shared award and PK first-blood animations. The two award methods return an
 * AnimatorSet that has not been started, so the caller starts it and can cancel it. Their
 * listeners prepare the view at start and tidy it at the end. The first-blood method starts its
 * set right away and hides both views when it ends.
 */
package com.ixnetor.community.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.ui.biz.live.widget.boomPrize.BoomPrizeView;

/**
 * 礼物中奖、PK 一血等通用动画
 */
public class CommonAnimationController {

    /**
     * 大奖：爆奖视图弹出、停留后淡出
     */
    public Animator getBigAwardAnimation(final BoomPrizeView view, final int award) {
        AnimatorSet set = new AnimatorSet();
        // Going from 0.3 to 1.1 to 1 gives a 400 ms pop that overshoots by 10% before it settles.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1.1f, 1f).setDuration(400);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.1f, 1f).setDuration(400);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(400);
        fadeOut.setStartDelay(2000);
        set.play(scaleX).with(scaleY);
        // fadeOut begins after scaleX ends plus its 2000 ms delay. The view therefore stays fully
        // visible for 2 s, and the whole set runs about 2.8 s.
        set.play(fadeOut).after(scaleX);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Alpha is set back to 1 because an earlier run of this view ends faded out at 0.
                view.setAlpha(1f);
                view.start(String.valueOf(award));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when the set is cancelled, because AnimatorSet reports the end after a
                // cancel, so the view is always stopped.
                view.stop();
            }
        });
        return set;
    }

    /**
     * 小奖：数字向上飘出后淡出
     */
    public Animator getSmallAward(final TextView textView, final int award) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f).setDuration(300);
        // The 30 dp rise is turned into pixels through the screen density. For example, at density
        // 3 the text moves up 90 px over 1 s.
        ObjectAnimator rise = ObjectAnimator.ofFloat(textView, "translationY", 0f, -textView.getResources().getDisplayMetrics().density * 30).setDuration(1000);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f).setDuration(300);
        set.play(fadeIn).with(rise);
        // The fade-out follows the rise, so the whole set takes 1.3 s. The text ends at alpha 0
        // but stays VISIBLE.
        set.play(fadeOut).after(rise);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                textView.setText("+" + award);
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the translation is reset. Alpha stays at 0, and the next run fades in from
                // there.
                textView.setTranslationY(0f);
            }
        });
        return set;
    }

    /**
     * PK 一血：头像弹出，光圈在其后旋转，结束后都隐藏
     */
    public void startPkFirstBloodAnimator(final View firstBlood, final View light, boolean isLeft) {
        // light is shown here. firstBlood's visibility is not touched, so it must already be
        // visible for its scale-up to be seen.
        light.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(firstBlood, "scaleX", 0f, 1.2f, 1f).setDuration(500);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(firstBlood, "scaleY", 0f, 1.2f, 1f).setDuration(500);
        // Rotates clockwise on the left side and counter-clockwise on the right. At 2000 ms this
        // is the longest of the three, so both views are hidden after 2 s.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(light, "rotation", 0f, isLeft ? 360f : -360f).setDuration(2000);
        set.play(scaleX).with(scaleY).with(rotate);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                firstBlood.setVisibility(View.GONE);
                light.setVisibility(View.GONE);
            }
        });
        set.start();
    }
}
