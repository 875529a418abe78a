/*
 * Slides a top view up and a bottom view down out of sight, and back again, by animating
 * translationY on both views together over 500 ms. hide records the two heights, and show reuses
 * them as its starting offsets, so show only moves the views by the right amounts after a hide has
 * run. A single visibility flag guards both calls, so a repeated hide or show does nothing. Each
 * call cancels any running animation set before it starts a new one.
 */
package com.ixnetor.community.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HomePageTitleBarNavigationBarHelper {

    private AnimatorSet mAnimatorSet;
    private int mDuration = 500;
    /**
     * Static, so one flag is shared by every instance of the helper. It starts true, so a show
     * before any hide does nothing.
     */
    private static boolean isShow = true;
    List<Animator> animatorList = new ArrayList<Animator>();
    private float mTitleBarHeight = 0;
    private float mNavigationBarHeight = 0;
    private View mTopView;
    private View mBottomView;

    public HomePageTitleBarNavigationBarHelper(View topView, View bottomView) {
        mTopView = topView;
        mBottomView = bottomView;
    }

    public void hide(int titleBarHeight, int navigationBarHeight) {
        mTitleBarHeight = titleBarHeight;
        mNavigationBarHeight = navigationBarHeight;

        if (isShow) {
            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }

            // Each hide builds a fresh set. For example, titleBarHeight 120 and
            // navigationBarHeight 96 move the top view from 0 to -120 and the bottom view from 0
            // to 96.
            mAnimatorSet = new AnimatorSet();
            isShow = false;
            animatorList.clear();
            ObjectAnimator moveToTop = ObjectAnimator.ofFloat(mTopView, "translationY", new float[]{0, -mTitleBarHeight});
            animatorList.add(moveToTop);

            ObjectAnimator moveToBottom = ObjectAnimator.ofFloat(mBottomView, "translationY", new float[]{0, mNavigationBarHeight});
            animatorList.add(moveToBottom);

            mAnimatorSet.playTogether(animatorList);
            mAnimatorSet.setDuration(mDuration);
            mAnimatorSet.start();
        }
    }

    public void show() {
        if (!isShow) {
            isShow = true;
            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }
            mAnimatorSet = new AnimatorSet();
            animatorList.clear();
            // The start values are the heights stored by the last hide, so both views return from
            // exactly where hide left them.
            ObjectAnimator moveToTop = ObjectAnimator.ofFloat(mTopView, "translationY", new float[]{-mTitleBarHeight, 0});
            animatorList.add(moveToTop);

            ObjectAnimator moveToBottom = ObjectAnimator.ofFloat(mBottomView, "translationY", new float[]{mNavigationBarHeight, 0});
            animatorList.add(moveToBottom);

            mAnimatorSet.playTogether(animatorList);
            mAnimatorSet.setDuration(mDuration);
            mAnimatorSet.start();
        }
    }

}
