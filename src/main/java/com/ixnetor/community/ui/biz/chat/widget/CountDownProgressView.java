/*
 * Draws a circular countdown: an arc whose sweep follows a ValueAnimator, with the seconds left
 * shown in its centre as text updated by a CountDownTimer. Most drawing settings and the remaining
 * time are static fields, so every instance shares them, and XML values read by one instance
 * change all of them. setCountdownTime sets the time and the text, then startCountDownTime runs
 * the animator and the timer together. reset or detaching from the window cancels both. Paints and
 * the drawn radius are rebuilt on every draw.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;

public class CountDownProgressView extends View {

    /**
     * Shared by all instances and recreated in setPaint on each draw.
     */
    private static Paint textPaint;
    /**
     * These static colour and size defaults are overwritten by the XML attributes of whichever
     * instance was constructed last.
     */
    private static int defaultCircleSolideColor = Color.BLUE;
    private static int defaultCircleStrokeColor = Color.WHITE;
    private static int defaultCircleStrokeWidth = 8;
    /**
     * Fraction of a full turn, from 0 to 1, that onDraw sweeps; it is multiplied by 360 when
     * drawn. Because it is static, all instances draw the same arc.
     */
    private static float currentAngle = 0; //当前角度
    /**
     * Set from XML in the three-argument constructor, but setPaint overwrites it on each draw with
     * circleRadius converted from dp.
     */
    private int defaultCircleRadius;
    private static Paint progressPaint;
    private static int progressColor = Color.RED;    //进度条颜色
    private static int progressWidth = 4;    //进度条宽度
    /**
     * Start angle in degrees for drawArc. Canvas angles begin at three o'clock and run clockwise,
     * so -90 starts the arc at twelve o'clock.
     */
    private static int mStartSweepValue = -90;
    private static String textDesc = "";     //启动描述文字
    private static int textColor = Color.RED;  //文字颜色
    private static float textSize = 30;    //文字大小
    //默认的小圆心的半径
    private static float smallCircleRadius = 30;
    /**
     * In dp; drives both the measured size and, through setPaint, the drawn radius.
     */
    private int circleRadius = 50;    //圆的半径
    private static int smallCircleSolideColor = Color.BLACK;    //小圆心颜色
    private static int smallCircleStrokeColor = Color.WHITE;    //小圆心边框颜色
    private static float smallCircleStrokeWidth = 8;    //小圆心边框宽度
    ValueAnimator animator;
    private int strokeWidth; //进度条画笔宽度
    CountDownTimer countDownTimer = null;
    /**
     * Milliseconds left; -1 means unset. It is static, so it is shared by every instance and by
     * reset.
     */
    private static long countdownTime = -1;    //倒计时时间
    public CountDownProgressView(Context context) {
        super(context);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * This constructor reads the XML attributes and the two-argument constructor delegates to it;
     * the one-argument constructor keeps the current static values.
     */
    public CountDownProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getIndexCount and getIndex visit only the attributes present in the XML, so absent ones
        // keep their current values.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownProgressView);
        int indexCount = a.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.CountDownProgressView_defaultCircleRadius:
                    // getDimension returns pixels; the fallback is circleRadius converted from dp.
                    defaultCircleRadius = (int) a.getDimension(attr, DensityUtil.dip2px(getContext(), circleRadius));
                    break;
                case R.styleable.CountDownProgressView_defaultCircleSolideColor:
                    defaultCircleSolideColor = a.getColor(attr, defaultCircleSolideColor);
                    break;
                case R.styleable.CountDownProgressView_defaultCircleStrokeColor:
                    defaultCircleStrokeColor = a.getColor(attr, defaultCircleStrokeColor);
                    break;
                case R.styleable.CountDownProgressView_defaultCircleStrokeWidth:
                    defaultCircleStrokeWidth = (int) a.getDimension(attr, defaultCircleStrokeWidth);
                    break;

                case R.styleable.CountDownProgressView_progressColor:
                    progressColor = a.getColor(attr, progressColor);
                    break;
                case R.styleable.CountDownProgressView_progressWidth:
                    progressWidth = (int) a.getDimension(attr, progressWidth);
                    break;
                case R.styleable.CountDownProgressView_smallCircleRadius:
                    smallCircleRadius = (int) a.getDimension(attr, smallCircleRadius);
                    break;
                case R.styleable.CountDownProgressView_smallCircleSolideColor:
                    smallCircleSolideColor = a.getColor(attr, smallCircleSolideColor);
                    break;
                case R.styleable.CountDownProgressView_smallCircleStrokeColor:
                    smallCircleStrokeColor = a.getColor(attr, smallCircleStrokeColor);
                    break;
                case R.styleable.CountDownProgressView_smallCircleStrokeWidth:
                    smallCircleStrokeWidth = (int) a.getDimension(attr, smallCircleStrokeWidth);
                    break;
                case R.styleable.CountDownProgressView_textColor:
                    textColor = a.getColor(attr, textColor);
                    break;
                case R.styleable.CountDownProgressView_textSize:
                    textSize = (int) a.getDimension(attr, textSize);
                    break;
            }
        }
        // Returns the TypedArray to the system; it must not be read after this.
        a.recycle();
    }

    private void setPaint() {
        // Overwrites any XML radius, so drawing always uses circleRadius: 50 dp gives a circle 100
        // dp across before the stroke.
        defaultCircleRadius = DensityUtil.dip2px(getContext(), circleRadius);
        // A 2 sp stroke in pixels, also used to inset the arc's bounds so the stroke is not
        // clipped at the view edge.
        strokeWidth = DensityUtil.sp2px(getContext(), 2);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(textColor);
        // Text size is a fixed 18 sp converted to pixels.
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 18));

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Paints are recreated on every frame, so colour fields changed after construction take
        // effect on the next invalidate.
        setPaint();
        canvas.save();
        // Shifting by the padding makes the drawing coordinates below relative to the content
        // area.
        canvas.translate(getPaddingLeft(), getPaddingTop());

        //绘制进度条
        canvas.drawArc(new RectF(strokeWidth, strokeWidth, defaultCircleRadius * 2
                + strokeWidth, defaultCircleRadius * 2 + strokeWidth), mStartSweepValue
                , currentAngle * 360.0F, false, progressPaint);


        // textDesc is set only by setCountdownTime and the timer callbacks, so it stays empty
        // until one of them runs.
        float textWidth = textPaint.measureText(textDesc);
        // ascent is negative and descent positive, so half their sum is the offset from the
        // baseline to the text's vertical centre. For example, ascent -40 and descent 10 give y =
        // -15, putting the baseline 15 px below the circle centre.
        float y = (textPaint.descent() + textPaint.ascent()) / 2;
        // Centres the text horizontally on the radius, shifted right by two stroke widths, and
        // vertically on the circle centre plus one stroke width.
        canvas.drawText(textDesc, defaultCircleRadius - textWidth / 2 + strokeWidth * 2, defaultCircleRadius - y + strokeWidth, textPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the same fixed size in both directions, the diameter plus 4 dp, whatever the
        // parent's measure specs: a 50 dp radius gives 104 dp.
        int width = DensityUtil.dip2px(getContext(), circleRadius * 2 + 4);
        int height = DensityUtil.dip2px(getContext(), circleRadius * 2 + 4);
        setMeasuredDimension(width, height);
    }

    //倒计时方法， 修改value属性的动画
    public void startCountDownTime(OnCountdownFinishListener listener, long startTime) {
        // The view is not clickable while the countdown runs; the animator's end callback decides
        // whether it becomes clickable again.
        setClickable(false);
        // startTime is read as milliseconds already elapsed out of one minute: 15000 gives an
        // offset of 0.25, so the animation runs from 0 to 0.75.
        final float offset = startTime / (1000 * 60f);
        animator = ValueAnimator.ofFloat(0.0f, 1.0f - offset);
        // The duration uses the static countdownTime plus one second, so setCountdownTime should
        // run first; at -1 the duration is 999 ms.
        animator.setDuration(countdownTime + 1000);// 动画时长
        animator.setInterpolator(new LinearInterpolator());// 插值器：匀速
        animator.setRepeatCount(0);// 动画次数，运动1次
        // 获得当前动画的进度值，浮点型
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                LogUtils.debug("currentAngle:" + currentAngle);
                // Turns progress into the remaining fraction: with an offset of 0.25, an animated
                // value of 0 draws 0.75 of a circle and 0.75 draws none, so the arc shrinks.
                currentAngle = 1.0f - currentAngle - offset;
                invalidate();
            }
        });
        animator.start();
        animator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画执行结束
                if (listener != null)
                    listener.countdownFinished();
                // After the animation ends, the view becomes clickable again only if the shared
                // countdownTime still has time left.
                if (countdownTime > 0) {
                    setClickable(true);
                } else {
                    setClickable(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Starts the text timer alongside the animator; both last countdownTime plus 1000 ms, so
        // they end at about the same time.
        countdownMethod();
    }

    public void stopCountDownTime() {
    }

    /**
     * Replaces any running timer. Each tick subtracts one second from the shared countdownTime and
     * shows whole seconds, so 10000 becomes 9000 and the text 9s.
     */
    private void countdownMethod() {
        LogUtils.debug("执行了countdownMethod");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countdownTime + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTime -= 1000;
                textDesc = countdownTime / 1000 + "s";
                Log.e("time", "" + countdownTime);
                invalidate();
            }

            @Override
            public void onFinish() {
                // Clearing the text leaves only the arc once the time is over.
                textDesc = "";
                invalidate();
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * Returns null before startCountDownTime and after reset or detachment.
     */
    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void reset() {
        cancelTimers();
        // The text timer and the animator are cancelled; textDesc keeps its state.
        countdownTime = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer and the animator so neither keeps invalidating or calling back after the
        // view leaves the window.
        cancelTimers();
    }

    /**
     * cancel on a running ValueAnimator also calls onAnimationEnd, so the listeners are removed
     * first; this skips the finish callback and the clickable update.
     */
    private void cancelTimers() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    public void setCountdownTime(long time) {
        // Only exactly 60000 ms cancels a running text timer. With any other value the timer keeps
        // ticking down from the new value.
        if (time == 1000 * 60) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        countdownTime = time;
        // Integer division gives whole seconds: 59500 shows 59s, and -1 shows 0s.
        textDesc = countdownTime / 1000 + "s";
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    /**
     * Called when the arc animation ends, before clickability is updated.
     */
    public interface OnCountdownFinishListener {
        void countdownFinished();
    }

}
