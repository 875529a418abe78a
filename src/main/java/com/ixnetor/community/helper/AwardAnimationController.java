/*
 * Builds a pop-in, hold and fade-out animation for a BoomPrizeView showing a count and stops the
 * view when the sequence ends; the returned set still has to be started by the caller.
 */
package com.ixnetor.community.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ixnetor.community.ui.biz.live.widget.boomPrize.BoomPrizeView;

public class AwardAnimationController {
    /**
     * Overwritten on each call, so it holds only the listener of the most recently built
     * animation.
     */
    private Animator.AnimatorListener listener;

    /**
     * Starts the view with the count as text immediately; the three stages run one after another
     * for 200 + 1000 + 800 = 2000 ms in all.
     */
    public Animator getBigAwardAnimation(final BoomPrizeView boomView, int count) {
        boomView.start(count + "");
        // Scale drops from 4x to normal size, overshoots to 1.2x and settles at 1 while alpha goes
        // from 0 to 1, all within 200 ms.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(boomView,
                PropertyValuesHolder.ofFloat("scaleX", 4f, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 4f, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        scaleAnimator.setDuration(200);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        // Alpha from 1 to 1 changes nothing on screen; it only holds the view fully visible for
        // 1000 ms in the sequence.
        ObjectAnimator wait = ObjectAnimator.ofFloat(boomView, "alpha",
                        1f, 1f);
        wait.setDuration(1000);
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(boomView, "alpha",
                1f, 0f);
        moveAnimator.setDuration(800);
        set.playSequentially(scaleAnimator, wait, moveAnimator);
        // Created on each call, so its onAnimationEnd stops the view passed on this call.
        listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                boomView.stop();
            }
        };
        set.addListener(listener);
        return set;
    }
}
