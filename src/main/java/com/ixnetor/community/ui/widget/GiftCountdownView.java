/*
 * Draws a translucent pie sector, clipped to a rounded rectangle, that shrinks clockwise from 12
 * o'clock as a countdown runs, with the remaining time centred on top. startCountDownTime starts
 * two CountDownTimers. One ticks every 100 ms and updates the sweep fraction; the other ticks
 * every second and updates the text. Both write shared fields and call invalidate, and onDraw
 * reads those fields. When the sweep timer ends it clears countDownState, calls the listener and
 * sets the sweep to 0.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.dialog.listener.OnCountdownFinishListener;

public class GiftCountdownView extends View {
    /**
     * The corner radius of the clip rectangle, in pixels.
     */
    private float mRadius = 20;
    private Paint paint = new Paint();
    private Paint paintStr = new Paint();
    /**
     * -90 degrees puts the start of the sector at 12 o'clock.
     */
    private float startAngle = -90;//开始角度
    private float endAngle = 360;//结束角度
    private float descentY;//字体垂直居中偏移量
    private CountDownTimer rectFCountDownTimer;
    private CountDownTimer countDownTimer;
    private long currentTime;//毫秒  倒计时开始时间
    private long countdownTime;
    private float currentAngle = 1;
    /**
     * 120000 ms; getTextDesc switches to the minutes format for remaining times above this value.
     */
    private long secondChangeText = 60 * 2 * 1000;
    private long allTime;
    private boolean countDownState = false;
    private String textDesc = "";

    public GiftCountdownView(Context context) {
        this(context, null);
    }

    public GiftCountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        paint.setColor(getResources().getColor(R.color.transparent_55));
        paint.setAntiAlias(true);
        paintStr.setColor(Color.WHITE);
        paintStr.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体变粗
        paintStr.setAntiAlias(true);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        draArc(canvas);
    }

    /**
     * 画扇形
     *
     * @param canvas
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void draArc(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int centerW = w / 2;
        int centerH = h / 2;
        // Half the diagonal, so a circle of this radius covers the whole view: 100x60 gives centre
        // (50,30) and dis ≈ 58.3.
        float dis = (float) Math.sqrt(centerW * centerW + centerH * centerH);
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, w, h);//左上角是原点
        clipPath.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        // Outside a countdown, endAngle keeps its last value: 360 before any countdown (the view
        // is fully covered) and 0 after one finishes.
        if (countDownState) endAngle = currentAngle * 360;//倒计时 角度绘制更新
        canvas.drawArc(centerW - dis, centerH - dis, centerW + dis, centerH + dis, startAngle, endAngle, true, paint);
        // The text is one sixth of the view height; a 60 px tall view gives 10 px text.
        paintStr.setTextSize(h / 6);//字体大小
        Paint.FontMetrics fontMetrics = paintStr.getFontMetrics();
        // Adding half of ascent minus descent to the vertical centre puts the baseline where the
        // glyphs look vertically centred.
        descentY = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        int widthPaintText = (int) paintStr.measureText(textDesc);
        float y = getHeight() / 2 + descentY;
        canvas.drawText(textDesc, centerW - widthPaintText / 2, y, paintStr);
    }

    /**
     * 开始倒计时
     *
     * @param listener
     * @param currentTime  剩余倒计时时间（毫秒）
     * @param countdownTime
     */
    public void startCountDownTime(final OnCountdownFinishListener listener, long currentTime, long countdownTime) {
        setClickable(false);//不可点
        this.countdownTime = countdownTime;
        this.currentTime = currentTime;
        // 30000 ms left out of 60000 gives 0.5, which is a 180-degree sweep on the next draw.
        currentAngle = (float) currentTime / countdownTime;//当前角度
        // allTime is the larger of the two times, so tick fractions never exceed 1 when the
        // remaining time is longer than the total.
        if (this.currentTime <= this.countdownTime) {
            allTime = this.countdownTime;
        } else {
            allTime = this.currentTime;
        }
        // Cancelling any running timer keeps a restart from leaving two timers updating the same
        // fields.
        if (rectFCountDownTimer != null) {
            rectFCountDownTimer.cancel();
            rectFCountDownTimer = null;
        }
        countDownState = true;
        //倒计时计算
        rectFCountDownTimer = new CountDownTimer(this.currentTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownState = true;
                currentAngle = (float) millisUntilFinished / allTime;
                invalidate();
            }

            @Override
            public void onFinish() {//倒计时结束
                countDownState = false;
                if (null != listener) listener.countdownFinished();
                // Setting the sweep to 0 makes the sector vanish, because onDraw no longer
                // recomputes the angle once countDownState is false.
                endAngle = 0;
                invalidate();
                rectFCountDownTimer.cancel();
            }
        };
        rectFCountDownTimer.start();
        countdownMethod();
    }

    /**
     * 绘制倒计时文字
     */
    private void countdownMethod() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //倒计时计算
        countDownTimer = new CountDownTimer(currentTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
               textDesc = getTextDesc(millisUntilFinished);
                Log.e("time",millisUntilFinished +"");
                invalidate();
            }

            @Override
            public void onFinish() {//倒计时结束
                textDesc = "";
                invalidate();
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * The argument is in milliseconds: 90000 gives "90", while 150000 exceeds the threshold and
     * gives (30000 / 60000) + 3 = "3m".
     */
    private String getTextDesc(long seconds) {
        String text ="";
        text= seconds / 1000 + "";
        if (seconds > secondChangeText) {
            text = ((seconds - secondChangeText) / (60 * 1000)) + 3 + "m";
        }
        return text;
    }

    /**
     * Returns true from the start of a countdown until the sweep timer finishes.
     */
    public boolean getCountdownState() {
        return countDownState;
    }
}
