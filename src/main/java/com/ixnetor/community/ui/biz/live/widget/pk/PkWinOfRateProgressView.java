/*
 * Draws a ring-shaped win-rate indicator over a bitmap: a full track circle, then a progress arc
 * starting at the top. setProgress animates the sweep from zero to the target angle, storing each
 * frame in displayProgress and invalidating so onDraw repaints.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.community.R;

public class PkWinOfRateProgressView extends View {
    private Bitmap backgroundBitmap;
    private Paint paint;
    private RectF arcRectF;

    /**
     * Sweep in degrees; negative values draw counterclockwise from START_ANGLE.
     */
    private int displayProgress = 0;

    /**
     * These are public static and not final, so a change applies to every instance; -90 puts the
     * arc's start at twelve o'clock.
     */
    public static int START_ANGLE = -90;
    public static int FULL_ANGLE = -360;

    public static float PADDING = 8.5f;
    public static float PROGRESS_WIDTH = 2;

    public static int ANIMATION_DURATION = 300;

    public PkWinOfRateProgressView(Context context) {
        super(context);
        initView();
    }

    public PkWinOfRateProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The arc's bounds are the bitmap's size inset by PADDING dp on each side, so the bitmap
        // is decoded here at construction.
        arcRectF = new RectF(dp2px(PADDING), dp2px(PADDING), getBackgroundBitmap().getWidth() - dp2px(PADDING), getBackgroundBitmap().getHeight() - dp2px(PADDING));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dp2px(PROGRESS_WIDTH));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(getBackgroundBitmap(), 0, 0, null);

        paint.setColor(Color.parseColor("#54514a"));
        canvas.drawArc(arcRectF, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#f0d318"));
        canvas.drawArc(arcRectF, START_ANGLE, displayProgress, false, paint);
    }

    public void setProgress(int progress) {
        // Example: progress 25 gives 25 / 100 * -360 = -90, a quarter turn counterclockwise. Each
        // call starts again from 0, not from the current sweep.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) (progress / 100f * FULL_ANGLE));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                displayProgress = (Integer) animation.getAnimatedValue();
                System.out.println("display:" + displayProgress);
                invalidate();
            }
        });
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.start();
    }

    public Bitmap getBackgroundBitmap(){
        if(backgroundBitmap ==null){
            backgroundBitmap =  BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rate_of_win);
        }
        return backgroundBitmap;
    }

    public int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2, 8.5 dp gives
        // 17.5, which becomes 17.
        return (int) (dpValue * scale + 0.5f);
    }
}
