/*
 * Shows a big white countdown of 3, 2, 1 centered on a transparent background, then hides itself
 * and tells a listener. Each round, startAnimation builds a new animator set: a 700 ms fade from
 * 0.2 to full alpha while scaling from 2x down to 1x, then a 300 ms hold. The view listens to its
 * own sets. onAnimationStart shows the current count and decrements it, and onAnimationEnd starts
 * the next round until the count reaches 0. count is only set at declaration, so one instance
 * counts down once.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * 直播间倒计时视图 支持从3秒到1秒炫酷效果
 */
public class LiveCountdownView extends LinearLayout implements Animator.AnimatorListener {
    /**
     * Built in code rather than inflated, so all its styling lives in initTextView.
     */
    private YzTextView countdownText;
    private Context context;
    /**
     * Number shown by the next round. Starting at 3, the rounds show 3, 2 and 1.
     */
    private int count = 3;
    /**
     * May be null; onAnimationEnd checks it, and detaching clears it.
     */
    private CountdownFinishListener finish;

    public LiveCountdownView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LiveCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener means a countdown that ends after detach hides the view but calls
        // nobody.
        setCountdownFinishListener(null);
    }

    public interface CountdownFinishListener {
        public void onCountdownFinish();
    }

    private void init() {
        this.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.setGravity(Gravity.CENTER);
        initTextView();
    }

    private void initTextView() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        countdownText = new YzTextView(context);
        countdownText.setLayoutParams(params);
        // The 100 px bottom padding lifts the digit above the vertical center of the view.
        countdownText.setPadding(0, 0, 0, 100 );
        countdownText.setTextSize(120f);
        countdownText.setBackgroundColor(getResources().getColor(R.color.transparent));
        countdownText.setFont(1);
        countdownText.setTextColor(Color.WHITE);
        this.addView(countdownText);

    }

    /**
     * 执行动画效果
     */
    public void startAnimation() {
        // A fresh set is built each round, so listeners never pile up on a reused set. Each round
        // lasts 700 + 300 = 1000 ms, so the full countdown takes about 3 s.
        AnimatorSet countdownTextAnimate = getLastNeed(countdownText);
        countdownTextAnimate.addListener(this);
        countdownTextAnimate.start();
    }

    /**
     * 大小变化动画
     */
    private ObjectAnimator getScaleXToSmall(View target) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 2f, 1f);
        // 设置属性动画的播放时间
        scaleX.setDuration(700);
        return scaleX;
    }

    private ObjectAnimator getScaleYToSmal(View target) {
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 2f, 1f);
        // 设置属性动画的播放时间
        scaleY.setDuration(700);
        return scaleY;
    }

    /**
     * 缓冲动画
     */
    private ObjectAnimator getPauseAnimation(View target) {
        // Animates scaleX from 1 to 1, so nothing visibly changes; it only holds the digit at full
        // size for 300 ms before the next round.
        ObjectAnimator pause = ObjectAnimator.ofFloat(target, "scaleX", 1f, 1);
        // 设置属性动画的播放时间
        pause.setDuration(300);
        return pause;
    }

    /**
     * 透明度变化动画
     */
    private ObjectAnimator dismissToDisplay(View target) {

        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f);
        // 设置属性动画的播放时间
        alpha.setDuration(700);
        return alpha;
    }

    private AnimatorSet getAlphaAndScaleAnimation(View target) {
        // Fade and shrink share the 700 ms duration, so the digit reaches full opacity as it
        // reaches normal size.
        AnimatorSet toDismissorDisplay = new AnimatorSet();
        // 同时播放透明度和缩放动画
        toDismissorDisplay.playTogether(dismissToDisplay(target), getScaleXToSmall(target),
                getScaleYToSmal(target));
        return toDismissorDisplay;
    }

    private AnimatorSet getLastNeed(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The hold runs only after the fade and shrink finish, and the whole set ends after 1000
        // ms.
        animatorSet.playSequentially(getAlphaAndScaleAnimation(target), getPauseAnimation(target));
        return animatorSet;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // 开始动画时 设置新的数字
        countdownText.setText(count-- + "");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After the third round count is 0, so the view goes GONE before the listener is called.
        if (count > 0) {
            startAnimation();
        } else {
            this.setVisibility(View.GONE);
            if (finish != null) {
                finish.onCountdownFinish();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public LiveCountdownView setCountdownFinishListener(CountdownFinishListener finish) {
        this.finish = finish;
        // Returns this so the call can be chained after construction.
        return this;
    }



}
