/*
 * Draws a square outline inset from the content area and strokes part of its perimeter in
 * proportion to curProgress out of maxProgress, with a seconds label centred inside. The stroke
 * runs clockwise from the top-left corner. startCountDownTime drives two things: a ValueAnimator
 * that lowers the stroke from 1 - seconds/60000 of the perimeter down to zero, redrawing on each
 * frame, and a CountDownTimer that counts countdownTime down in 1000 ms steps and rewrites the
 * label. Both read countdownTime, so setCountdownTime must be called first. reset cancels both and
 * marks countdownTime as -1.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixnetor.community.ui.widget.dialog.listener.OnCountdownFinishListener;

public class SquareProgress extends View {

    private Paint curPaint;//进度画笔
    private float proWidth;
    private float proHeight;
    private Path curPath;
    /**
     * Perimeter of the inset square, (proWidth + proHeight) * 2, recomputed on every onDraw; the
     * thresholds that pick which side the stroke ends on are fractions of it.
     */
    private float allLength;
    private String TAG = "SquareProgress";
    /**
     * End point of the stroke as computed by the last onDraw.
     */
    private float dotCX;
    private float dotCY;
    /**
     * Used as the colour of both the progress stroke and the label text.
     */
    private int dotColor = Color.RED;
    /**
     * Progress on a 0..maxProgress scale. Values at or below 0 give a zero-length path, and values
     * at or above maxProgress give the closed square.
     */
    private float curProgress;
    private float maxProgress = 100f;
    private Paint textPaint;
    private int width;
    private int height;
    private float curProgressWidth;
    private boolean canDisplayDot = true;
    /**
     * Remaining time in milliseconds. The animator and timer durations are taken from it, each
     * timer tick subtracts 1000 from it, and reset sets it to -1.
     */
    private long countdownTime;
    private String textDesc = "";
    /**
     * Fraction of the perimeter still to draw, written by the animator's update listener and
     * copied into curProgress.
     */
    private float currentAngle;
    CountDownTimer countDownTimer = null;
    ValueAnimator mAnimator;

    public SquareProgress(Context context) {
        super(context);
        initView();
    }

    public SquareProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SquareProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Starts progress at 30 with a stroke 2 dp wide, so a fresh view shows 30% of the outline
     * before any countdown runs.
     */
    private void initView() {
        curPaint = new Paint();
        curProgress = 30;
        curProgressWidth = dp2Px(2f);
        curPaint.setAntiAlias(true);
        curPaint.setStyle(Paint.Style.STROKE);
        curPaint.setStrokeWidth(curProgressWidth);
        curPaint.setColor(dotColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Content size minus padding; the square is inset a further tenth of it on each side.
        // Example: a 200 x 200 view with no padding gives corners (20,20) and (180,180), sides of
        // 160 and a perimeter of 640.
        int defaultWidth = width - getPaddingRight() - getPaddingLeft();
        int defaultHeight = height - getPaddingTop() - getPaddingBottom();
        int point1x = getPaddingLeft() + defaultWidth / 10;
        int point1y = getPaddingTop() + defaultHeight / 10;
        int point2x = getPaddingLeft() + defaultWidth - defaultWidth / 10;
        int point2y = getPaddingTop() + defaultHeight / 10;
        int point3x = defaultWidth + getPaddingLeft() - defaultWidth / 10;
        int point3y = getPaddingTop() + defaultHeight - defaultHeight / 10;
        int point4x = getPaddingLeft() + defaultWidth / 10;
        int point4y = defaultHeight + getPaddingTop() - defaultHeight / 10;
        Log.i(TAG, "onDraw: point1:" + point1x + "," + point1y);
        Log.i(TAG, "onDraw: point2:" + point2x + "," + point2y);
        Log.i(TAG, "onDraw: point3:" + point3x + "," + point3y);
        Log.i(TAG, "onDraw: point4:" + point4x + "," + point4y);
        proWidth = point3x - point1x;
        proHeight = point3y - point1y;
        Log.i(TAG, "onDraw: point5:" + proWidth + "," + proHeight);

        Path outPath = new Path();
        outPath.moveTo(point1x, point1y);
        outPath.lineTo(point2x, point2y);
        outPath.lineTo(point3x, point3y);
        outPath.lineTo(point4x, point4y);
        outPath.close();
        allLength = (proWidth + proHeight) * 2;

        curPath = new Path();

        // The stroke starts at the top-left corner and walks clockwise. Each branch adds the
        // corners already passed, then a line to the point allLength * curPro along the perimeter.
        // Example with the 640 perimeter and curProgress 30: 0.3 lies between 160/640 and 320/640,
        // so the end is on the right side at y = 20 + 192 - 160 = 52.
        curPath.moveTo(point1x, point1y);
        float curPro = curProgress / maxProgress;
        if (curPro > 0) {
            if (curPro < (proWidth + 0) / allLength) {
                dotCX = point1x + allLength * curProgress / maxProgress;
                dotCY = point1y;
                curPath.lineTo(dotCX, dotCY);
            } else if (curPro < (proHeight + proWidth) / allLength) {
                dotCX = point2x;
                dotCY = point1y + allLength * curProgress / maxProgress - proWidth;
                curPath.lineTo(point2x, point2y);
                curPath.lineTo(dotCX, dotCY);
            } else if (curPro < (proWidth * 2 + proHeight) / allLength) {
                // Along the bottom the position moves leftward, so x counts back from the far
                // corner. At curPro = (proWidth + proHeight) / allLength it equals point3x, and at
                // the next threshold it equals point1x.
                dotCX = point1x + allLength - proHeight - allLength * curProgress / maxProgress;
                dotCY = point4y;
                curPath.lineTo(point2x, point2y);
                curPath.lineTo(point3x, point3y);
                curPath.lineTo(dotCX, dotCY);
            } else if (curPro < 1) {
                dotCX = point1x;
                // Up the left side y shrinks from point4y back to point1y as curPro approaches 1.
                dotCY = point1y + allLength - allLength * curProgress / maxProgress;
                curPath.lineTo(point2x, point2y);
                curPath.lineTo(point3x, point3y);
                curPath.lineTo(point4x, point4y);
                curPath.lineTo(dotCX, dotCY);
            } else {
                // At full progress the path is closed so the last side joins the first corner.
                dotCX = point1x;
                dotCY = point1y;
                curPath.lineTo(point2x, point2y);
                curPath.lineTo(point3x, point3y);
                curPath.lineTo(point4x, point4y);
                curPath.close();
            }
        } else {
            // Zero or negative progress leaves a zero-length path at the first corner.
            dotCX = point1x;
            dotCY = point1y;
            curPath.lineTo(dotCX, dotCY);
        }
        Log.i(TAG, "onDraw: dotC:" + dotCX + "," + dotCY);
        canvas.drawPath(curPath, curPaint);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        Typeface typeface = Typeface.DEFAULT_BOLD;
        textPaint.setTypeface(typeface);
        textPaint.setColor(dotColor);
        textPaint.setTextSize(sp2px(getContext(), 18f));
        float textWidth = textPaint.measureText(textDesc);
        // ascent is negative, so subtracting half of ascent + descent from the vertical centre
        // places the baseline where the glyphs sit centred. Horizontal centring uses the full
        // width, not the padded content area.
        float baseLineY = (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(textDesc, width / 2 - textWidth / 2, height / 2 - baseLineY, textPaint);
    }

    /**
     * EXACTLY returns the given size. AT_MOST takes the larger of the suggested minimum plus
     * padding and the offered size, so the view fills the space offered. UNSPECIFIED falls back to
     * the minimum plus padding.
     */
    private int measureWidth(int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int padding = getPaddingLeft() + getPaddingRight();
        int result = specSize;
        switch (specModel) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = getSuggestedMinimumWidth() + padding;
                result = Math.max(result, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = getSuggestedMinimumWidth() + padding;
                break;
        }
        return result;
    }

    /**
     * Takes progress on the maxProgress scale and requests a redraw; a running countdown animator
     * overwrites it on its next frame.
     */
    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
        invalidate();
    }

    /**
     * Same rules as measureWidth, using vertical padding.
     */
    private int measureHeight(int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int padding = getPaddingTop() + getPaddingBottom();
        int result = specSize;
        switch (specModel) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = getSuggestedMinimumHeight() + padding;
                result = Math.max(result, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = getSuggestedMinimumHeight() + padding;
                break;
        }
        return result;
    }

    private float dp2Px(float dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return (dp * metrics.density);
    }

    public int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 before the int cast so the pixel size rounds to nearest, e.g. 18 sp at scale
        // 2.0 gives 36.
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * 开启倒计时
     */
    public void startCountDownTime(final OnCountdownFinishListener countdownFinishListener, final long seconds) {
        setClickable(false);
        // seconds is taken as a fraction of 60000. The animated value runs from 0 to 1 - offset2,
        // and the update maps it to 1 - value - offset2, so progress falls from (1 - offset2) *
        // maxProgress to 0. Example: seconds 15000 gives offset2 0.25, so the stroke drops from 75
        // to 0.
        final float offset2 = seconds / 60000f;
        mAnimator = ValueAnimator.ofFloat(0, 1f - offset2);
        // Duration comes from countdownTime, not from seconds, plus one second to match the
        // CountDownTimer started below; setCountdownTime must be called before this.
        mAnimator.setDuration(countdownTime + 1000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(0);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                currentAngle = 1f - currentAngle - offset2;
                curProgress = currentAngle * maxProgress;
                Log.e("currentAngle", currentAngle + "");
                invalidate();
            }
        });
        mAnimator.start();
        mAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (countdownFinishListener != null) {
                    countdownFinishListener.countdownFinished();
                }
                // A positive countdownTime re-enables clicks. Animator.cancel also delivers
                // onAnimationEnd, so reset reaches here after setting countdownTime to -1. In that
                // case the listener above is still notified and the view stays unclickable.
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
        countdownMethod();
    }

    /**
     * Replaces any running timer with one lasting countdownTime plus 1000 ms and ticking every
     * 1000 ms. Each tick decrements countdownTime itself, so the label follows the field; e.g.
     * 60000 shows 59s after the first tick.
     */
    private void countdownMethod() {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(countdownTime + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTime -= 1000;
                textDesc = (countdownTime / 1000) + "s";

                Log.e("time", countdownTime + "");
                invalidate();
            }

            @Override
            public void onFinish() {
                // Clears the label once the timer runs out.
                textDesc = "";
                invalidate();
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void reset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // -1 marks the countdown as stopped; the animator's end listener reads it to leave the
        // view unclickable.
        countdownTime = -1;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public void setCountdownTime(long countdownTime) {
        // Only the value 60000 cancels a running timer. The label is set right away so it shows
        // before the first tick; e.g. 60000 shows 60s.
        if (countdownTime == 60000) {
            if (countDownTimer != null) countDownTimer.cancel();
        }
        this.countdownTime = countdownTime;
        textDesc = (countdownTime / 1000) + "s";
    }

    public long getCountdownTime() {
        return countdownTime;
    }
}
