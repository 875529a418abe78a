/*
 * Small white-text view showing the time elapsed since start as "匹配中 mm:ss". The text is refreshed
 * once a second on the shared application handler until the view is detached.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * Description: 匹配中计时浮窗
 */
public class MatchingPopView extends YzTextView {


    public MatchingPopView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MatchingPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Initial text is "匹配中 00:00", from the zero case of convertToMinSecond.
     */
    private void initView() {
        setBackgroundResource(R.drawable.shape_matching);
        setText(convertToMinSecond(0));
        setTextSize(10);
        setPadding(DensityUtil.dip2px(2), DensityUtil.dip2px(2), DensityUtil.dip2px(2), DensityUtil.dip2px(2));
        setTextColor(Color.WHITE);
    }

    /**
     * Wall-clock milliseconds of the latest start call.
     */
    private long start;

    public void start() {
        start = System.currentTimeMillis();
        // 0. 启动计时器
        YzApplication.commonHandler.removeCallbacks(timeRunnable);
        // Removing pending ticks first keeps repeated start calls to a single timer, and posting
        // with no delay updates the text at once.
        YzApplication.commonHandler.post(timeRunnable);
    }

    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            long target = System.currentTimeMillis();
            setText(convertToMinSecond(target - start));
            // Clearing any other queued copy keeps exactly one pending tick before the next one is
            // posted 1000 ms later.
            YzApplication.commonHandler.removeCallbacks(this);
            YzApplication.commonHandler.postDelayed(this, 1000);
            AgoraEngineHelper.log("匹配中");
        }
    };

    private String convertToMinSecond(long timeInMillis) {
        // Example: 125,400 ms gives 125 s, so min is 2, sec is 5 and the text is "匹配中 02:05";
        // minutes of 100 or more print all their digits.
        long time = timeInMillis / 1000;
        int min = (int) (time / 60);
        int sec = (int) (time % 60);
        String minStr = min >= 10 ? min + "" : "0" + min;
        String secStr = sec >= 10 ? sec + "" : "0" + sec;
        String display = "匹配中 " + minStr + ":" + secStr;
        // A negative span gives negative parts and malformed text, so anything at or below zero
        // shows 00:00.
        if (timeInMillis <= 0) {
            display = "匹配中 00:00";
        }
        return display;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-rescheduling tick so it no longer runs after the view leaves the window.
        YzApplication.commonHandler.removeCallbacks(timeRunnable);
    }
}
