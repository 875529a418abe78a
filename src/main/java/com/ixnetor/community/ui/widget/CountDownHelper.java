/*
 * Runs a CountDownTimer that ticks every second, writes countdownText into a TextView and writes
 * finishText when it ends. The "#Number#" placeholder is replaced with the whole seconds left. An
 * optional RelativeSizeSpan scales characters start to end. While counting, the view is disabled
 * and unselected; on finish it is re-enabled, selected and released, and the listener is called.
 * setTextDifferentSize must be called before startTimer to affect ticks.
 */
package com.ixnetor.community.ui.widget;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.ixnetor.common.util.LogUtils;

public class CountDownHelper extends CountDownTimer {
    private TextView textView;
    private String countdownText, finishText;
    private FinishListener finishListener;
    /**
     * A value of 1 means no span is applied.
     */
    private float proportion = 1f;
    private int start = 0;
    private int end = 0;
    /**
     * A value of 0 keeps the current text size on finish.
     */
    private float finishTextSize = 0;

    public CountDownHelper(long millisInFuture, TextView textView, String countdownText, String finishText) {
        super(millisInFuture, 1000);
        this.textView = textView;
        this.countdownText = countdownText;
        this.finishText = finishText;
    }

    public CountDownHelper(long millisInFuture, TextView textView, String countdownText, String finishText, FinishListener
            finishListener) {
        super(millisInFuture, 1000);
        this.textView = textView;
        this.countdownText = countdownText;
        this.finishText = finishText;
        this.finishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (proportion != 1) {
            // Integer division truncates, so 59 800 ms shows "59". start and end index into the
            // text after replacement, so "#Number#s" gives "10s" but then "9s", which shifts the
            // positions.
            SpannableString relativeSizeSpan = new SpannableString(countdownText.replace("#Number#", millisUntilFinished / 1000 + ""));
            relativeSizeSpan.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(relativeSizeSpan);
        } else {
            textView.setText(countdownText.replace("#Number#", millisUntilFinished / 1000 + ""));
        }
        LogUtils.debug("-----------" + countdownText.replace("#Number#", millisUntilFinished / 1000 + "") + "-----------");
        textView.setEnabled(false);
        textView.setSelected(false);
    }

    /**
     * @param proportion     字体扩大的倍数
     * @param start          字体开始的位置
     * @param end            字体结束
     * @param finishTextSize finish时候设置的TextSize
     */
    public void setTextDifferentSize(float proportion, int start, int end, float finishTextSize) {
        this.proportion = proportion;
        this.start = start;
        this.end = end;
        this.finishTextSize = finishTextSize;
    }

    public void startTimer() {
        start();
    }


    @Override
    public void onFinish() {
        if (finishTextSize != 0) {
            textView.setTextSize(finishTextSize);
        }
        textView.setText(finishText);
        LogUtils.debug("onCountdownFinish-----------" + finishText + "-----------");
        textView.setEnabled(true);
        textView.setSelected(true);
        // The view reference is dropped after finishing, so the helper cannot be used again.
        textView = null;
        if (finishListener != null) {
            finishListener.isFinish();
        }
    }

    /**
     * Cancels pending ticks and releases the view so no later callback can touch it.
     */
    public void onDestroy() {
        cancel();
        textView = null;
    }

    public interface FinishListener {
        void isFinish();
    }
}
