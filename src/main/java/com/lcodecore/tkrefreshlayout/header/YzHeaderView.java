/*
 * Pull-to-refresh header that shows a single centred ImageView. While the user pulls, it picks one
 * of 18 images by pull fraction; on release or when the refresh starts it plays the refreshing
 * animation drawable. On finish it either plays a success animation and calls the end listener
 * only after that animation's total duration, or calls the listener at once. The caller sets
 * mRefreshFlag before onFinish to choose between the two.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.lcodecore.tkrefreshlayout.R;

public class YzHeaderView extends LinearLayout implements IHeaderView {
    private ImageView mImageView;

    /**
     * Images for the pull gesture: onPullingDown shows index 0 at no pull and the last index at
     * full pull.
     */
    private final int[] PULL_DOWN_REFRESH_ANIM =
            new int[]{
                    R.mipmap.pull_down00 , R.mipmap.pull_down01 , R.mipmap.pull_down02 , R.mipmap.pull_down03 , R.mipmap.pull_down04,
                    R.mipmap.pull_down05 , R.mipmap.pull_down06 , R.mipmap.pull_down07 , R.mipmap.pull_down08 , R.mipmap.pull_down09,
                    R.mipmap.pull_down10 , R.mipmap.pull_down11, R.mipmap.pull_down12 , R.mipmap.pull_down13, R.mipmap.pull_down14 ,
                    R.mipmap.pull_down15 , R.mipmap.pull_down16 , R.mipmap.pull_down17};
    private AnimationDrawable mAnimationDrawable;

    public YzHeaderView(Context context) {
        this(context, null);
    }

    public YzHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mImageView, params);
        this.setGravity(Gravity.CENTER);
    }
    /**
     * Chooses in onFinish whether the success animation plays first; it stays as set until
     * changed.
     */
    boolean mRefreshFlag = false;

    public boolean ismRefreshFlag() {
        return mRefreshFlag;
    }

    public void setmRefreshFlag(boolean mRefreshFlag) {
        this.mRefreshFlag = mRefreshFlag;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Past full pull the last image shown stays. For fraction 0 to 1, index = (int)(17 *
        // fraction): 0.5 gives 8, and 1.0 gives 17, the last image.
        if(fraction>1){
            return;
        }
        int size = (int)((PULL_DOWN_REFRESH_ANIM.length -1 )* fraction);
        mImageView.setImageResource(PULL_DOWN_REFRESH_ANIM[size]);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // Stops the previous animation before its drawable is replaced; the cast relies on the
        // resource being an AnimationDrawable.
        if(mAnimationDrawable!=null){
            mAnimationDrawable.stop();
        }
        mImageView.setImageResource(R.drawable.anim_pull_refreshing);
        mAnimationDrawable=(AnimationDrawable)mImageView.getDrawable();
        mAnimationDrawable.start();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        if(mAnimationDrawable!=null){
            mAnimationDrawable.stop();
        }
        mImageView.setImageResource(R.drawable.anim_pull_refreshing);
        mAnimationDrawable=(AnimationDrawable)mImageView.getDrawable();
        mAnimationDrawable.start();
    }

    @Override
    public void onFinish(final OnAnimEndListener animEndListener) {
        if(mRefreshFlag){
            if(mAnimationDrawable!=null){
                mAnimationDrawable.stop();
            }
            mImageView.setImageResource(R.drawable.anim_refresh_success);
            mAnimationDrawable=(AnimationDrawable)mImageView.getDrawable();
            mAnimationDrawable.start();

            // Sums the frame durations to get the animation's length, for example 10 frames of 50
            // ms give 500 ms, so the listener fires once the animation has played through.
            long threadTime=0;
            for (int i=0;i<mAnimationDrawable.getNumberOfFrames();i++){
                threadTime=threadTime+mAnimationDrawable.getDuration(i);
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animEndListener.onAnimEnd();
                }
            },threadTime);
        }else{
            // Without the success animation the refresh layout is told at once.
            animEndListener.onAnimEnd();
        }

    }

    @Override
    public void reset() {
        // Stops any running animation; the image stays on its current frame.
        if(mAnimationDrawable!=null){
            mAnimationDrawable.stop();
        }
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }
}
