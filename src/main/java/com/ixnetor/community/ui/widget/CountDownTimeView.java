/*
 * Shows a minutes and seconds countdown driven by a main-looper Handler. start stores the
 * remaining seconds and posts a message. Each message repaints the two fields, decrements the
 * count and reposts itself one second later until the count reaches zero. At zero it calls the
 * listener and clears both fields. Pending messages are removed on restart, on stopCount and when
 * the view detaches from the window.
 */
package com.ixnetor.community.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;

public class CountDownTimeView extends LinearLayout {
    //每间隔一秒的标志;
    private static final int COUNT_DOWN_FLAG = 1;
    //每秒的间隔时间,单位毫秒
    private static final int COUNT_DOWN_INTERVEL_FLAG = 1000;
    //倒计时消息的what
    private static final int COUNT_DOWN_ONE_SECOND = 1;
    /**
     * Remaining seconds, decremented once per handled message.
     */
    private long mCountDownTime;
    private CountDownListener mCountDownListener;

    private YzTextView mTvMinute;
    private YzTextView mTvSecond;

    public CountDownTimeView(Context context) {
        super(context, null);
        init(context);
    }

    public CountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_count_down, this);
        mTvMinute = (YzTextView) findViewById(R.id.tv_minute);
        mTvSecond = (YzTextView) findViewById(R.id.tv_second);
    }

    /**
     * 使用方法.
     *
     * @param time          倒计时的时间,单位秒s
     * @param countDownEnd 监听结果
     */
    public void start(long time, @NonNull CountDownListener countDownEnd) {
        // Non-positive times are ignored, and the listener is not called.
        if (time <= 0) {
            return;
        }
        // A null listener keeps any listener set by an earlier call.
        if (countDownEnd != null) {
            this.mCountDownListener = countDownEnd;
        }
        this.mCountDownTime = time;
        // Removing pending messages first stops a restart from running two chains at double speed.
        handler.removeMessages(COUNT_DOWN_ONE_SECOND);
        handler.sendEmptyMessage(COUNT_DOWN_ONE_SECOND);
    }

    @SuppressLint("NewApi")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN_ONE_SECOND) {
                if (mCountDownTime > 0) {
                    // Seconds are converted to milliseconds, and elements 1 and 2 fill the minute
                    // and second fields. For start(3), the first message is immediate and shows 3,
                    // then 2, then 1. The fourth message, about 3 s after start, sees 0 and ends.
                    String[] strings = TimeUtils.getDefaultCountDownStrategyTime(mCountDownTime * 1000);
                    mTvMinute.setText(strings[1]);
                    mTvSecond.setText(strings[2]);
                    mCountDownTime--;
                    handler.sendEmptyMessageDelayed(COUNT_DOWN_ONE_SECOND, COUNT_DOWN_INTERVEL_FLAG);
                } else {
                    if (mCountDownListener != null) {
                        mCountDownListener.countDownEnd();
                    }
                    mTvMinute.setText("");
                    mTvSecond.setText("");
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(COUNT_DOWN_ONE_SECOND);
    }

    public interface CountDownListener{
        void countDownEnd();
    }

    /**
     * Stops without calling the listener or clearing the fields, and keeps mCountDownTime.
     */
    public void stopCount() {
        handler.removeMessages(COUNT_DOWN_ONE_SECOND);
    }
}
