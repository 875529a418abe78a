/*
 * Shows a heat number text. startBroadCast temporarily swaps it for a message that scrolls left
 * once and then returns. After a 1 s delay, the message moves left by its text width plus 30 px at
 * 160 px per second. A 10 ms animator then snaps it back to 0. When the animator set ends,
 * onAnimationEnd shows the heat number again. The set and the reverse animator are kept in fields,
 * so a new broadcast or stopHeatBroadcast can interrupt the one running.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

public class RoomHeatNumView extends FrameLayout implements Animator.AnimatorListener {
    public RoomHeatNumView(@NonNull Context context) {
        this(context, null);
    }

    public RoomHeatNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private Context context;

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_room_heat_num, this);
        tv_content = (YzTextView) findViewById(com.ixnetor.community.R.id.tv_content);
        yztv_heat_num = (YzTextView) findViewById(R.id.yztv_heat_num);
    }

    private YzTextView tv_content;
    private YzTextView yztv_heat_num;

    public void startBroadCast(String content) {
        // Empty content is ignored, so a broadcast already running continues.
        if (StringUtils.isEmpty(content))
            return;
        tv_content.setText(content);
        setBroadCastState(true);
        // With a single value, the animator runs from the text's current offset back to 0.
        reverseAnimator = ObjectAnimator.ofFloat(tv_content, "translationX", 0);
        reverseAnimator.setDuration(10);
        if (animatorSet != null) {
            // Removed first, so the cancel's onAnimationEnd does not hide the new text.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            // When a broadcast is interrupted, the text is returned to offset 0 before the new
            // scroll starts.
            reverseAnimator.start();
        }
        animatorSet = new AnimatorSet();
        Rect bounds = new Rect();
        TextPaint textPaint = tv_content.getPaint();
        textPaint.getTextBounds(tv_content.getText().toString(), 0, tv_content.getText().length(), bounds);
        int txtw = bounds.width();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(tv_content, "translationX", 0, -txtw - 30);
        // For example, a 290 px wide text moves 320 px and takes ceil(1000 * 320 / 160) = 2000 ms.
        translationX.setDuration((int) Math.ceil(1000 * (txtw + 30) * 1f / 160));
        translationX.setStartDelay(1000);
        translationX.setInterpolator(null);
        animatorSet.playSequentially(translationX, reverseAnimator);
        animatorSet.addListener(this);
        animatorSet.start();
    }

    public void setHeatNumStr(String heatNumStr) {
        yztv_heat_num.setText(heatNumStr);
    }

    private void setBroadCastState(boolean b) {
        if (b) {
            tv_content.setVisibility(VISIBLE);
            yztv_heat_num.setVisibility(INVISIBLE);
        } else {
            yztv_heat_num.setVisibility(VISIBLE);
            tv_content.setVisibility(GONE);
        }
    }

    /**
     * The set is cancelled with this listener still attached. Animator cancel also calls
     * onAnimationEnd, so stopping restores the heat number. The reverse animator then puts the
     * text back at offset 0.
     */
    private void cleanEvent() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        if (reverseAnimator != null) {
            reverseAnimator.start();
        }
    }

    public void stopHeatBroadcast() {
        cleanEvent();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setBroadCastState(false);
        animation.removeListener(this);
        animatorSet = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private AnimatorSet animatorSet;
    private ObjectAnimator reverseAnimator;


    /**
     * Clears both texts but leaves any running broadcast animation in place.
     */
    public void reset() {
        yztv_heat_num.setText("");
        tv_content.setText("");
    }
}
