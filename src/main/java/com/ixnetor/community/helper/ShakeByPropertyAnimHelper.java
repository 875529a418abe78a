/*
 * Runs one shared rotation shake on a view and stops it by setting the rotation back to 0. Each
 * cycle of the given duration swings between -10 and 10 degrees, narrows to 0 and stays at 0 for
 * the later keyframes, then repeats forever until stopShakeByPropertyAnim.
 */
package com.ixnetor.community.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class ShakeByPropertyAnimHelper {
    private static ShakeByPropertyAnimHelper animHelper;
    private AnimatorSet animatorSet;
    private ShakeByPropertyAnimHelper() {
    }

    public static ShakeByPropertyAnimHelper getInstance() {
        if (null == animHelper) {
            animHelper = new ShakeByPropertyAnimHelper();
        }
        return animHelper;
    }

    public void startZhaixinBtnShakeByPropertyAnim(View view, long duration) {
        if (view == null) return;
        // Stops a second call from starting another endless animation while one runs. Because one
        // set is shared, a set still running on a different view also blocks the call.
        if (animatorSet != null && animatorSet.isRunning()) return;
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view, "rotation", 0, -10, 10, -8, 8, -5, 5, 0, 0, 0, 0, 0, 0, 0);
        translateAnim.setDuration(duration);
        translateAnim.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(translateAnim);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }

    public void stopShakeByPropertyAnim(View view) {
        if (null != animatorSet && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        // Targets a rotation of 0 so the view does not stay at the angle where the cancelled shake
        // left it.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view, "rotation", 0);
        translateAnim.setDuration(0);
        translateAnim.start();
        translateAnim.cancel();
    }
}
