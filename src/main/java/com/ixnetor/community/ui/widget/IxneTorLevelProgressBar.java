/*
 * Draws a horizontal progress bar with rounded ends: a track in one color, and on top of it a
 * thinner segment in a second color whose length animates from zero to a given value. The
 * constructor reads both colors from styled attributes. setProgressValue stores the total and
 * starts a ValueAnimator; each frame writes the animated value into mCurrenValue and calls
 * invalidate. onDraw then recomputes the geometry from the view's current size and draws the track
 * and then the segment, using one shared Paint whose stroke width and color change between the two
 * calls. onMeasure uses 200 × 20 dp for any dimension measured AT_MOST.
 */
package com.ixnetor.community.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class IxneTorLevelProgressBar extends View {
    private int
            mViewWidth = 0;
    private int
            mViewHeight = 0;
    private Paint
            mPaint = new Paint();
    private int
            mTotalProgressColor = 0;
    private int
            mCurrentProgressColor = 0;
    /**
     * Right end x of the track: view width minus the inset. It is recomputed on every draw.
     */
    private float
            mMaxLength = 0;
    private float
            mProgressHeight = 0;
    /**
     * Latest animated value. drawCurrentProgress clamps it to mTotalValue and writes the clamped
     * value back here.
     */
    private float
            mCurrenValue = 0f;

    ValueAnimator mValueAnimator;
    private float mTotalValue     = 0f;
    /**
     * Inset in px (8 dp). It is the track's left x and is also subtracted from the width to get
     * the right end.
     */
    private float mLengthOffset = DensityUtil.dip2px(getContext(), 8);
    /**
     * Pixels taken off the stroke width for the current segment, so it is 6 px thinner than the
     * track, 3 px on each side.
     */
    private int   mCurrentProgressHeightOffset=6;

    public IxneTorLevelProgressBar(Context context) {
        this(context, null);
    }

    public IxneTorLevelProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        parseAttr(context, attrs);
        setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
    }

    /**
     * 解析属性
     * @param context
     * @param attrs
     */
    private void parseAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IxneTorLevelProgressBar);
        // Colors are read by attribute index; when an attribute is unset the default 0 is a fully
        // transparent color int.
        mTotalProgressColor = typedArray.getColor(2, 0);
        mCurrentProgressColor = typedArray.getColor(0, 0);
        typedArray.recycle();


    }

    /**
     * 设置目前数据
     * @param currentValue
     * @param totalValue
     */
    public void setProgressValue(int currentValue, int totalValue) {
        // A total of zero falls back to currentValue, so any non-zero current value draws as a
        // full bar.
        mTotalValue=totalValue==0?currentValue:totalValue;
        // Cancelling first stops an earlier animator from writing mCurrenValue at the same time as
        // the new one.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        // Every call animates from 0, not from the value shown before.
        mValueAnimator = ValueAnimator.ofFloat(0, currentValue);
        mValueAnimator.setDuration(2000);
        mValueAnimator.addUpdateListener(animation -> {
            mCurrenValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        mValueAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode=MeasureSpec.getMode(heightMeasureSpec);
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);
        int widthMode=MeasureSpec.getMode(widthMeasureSpec);
        int widthSize=MeasureSpec.getSize(widthMeasureSpec);



        // The AT_MOST cases replace the size with 200 dp wide and/or 20 dp high. When neither mode
        // is AT_MOST, the result of super.onMeasure stands.
        if(heightMode==MeasureSpec.AT_MOST&&widthMode==MeasureSpec.AT_MOST){
            setMeasuredDimension(DensityUtil.dip2px(200),DensityUtil.dip2px(20));
        }else if(heightMode==MeasureSpec.AT_MOST){
            setMeasuredDimension(widthSize,DensityUtil.dip2px(20));
        }else if(widthMode==MeasureSpec.AT_MOST){
            setMeasuredDimension(DensityUtil.dip2px(200),heightSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        mMaxLength = mViewWidth-mLengthOffset;
        // The stroke is as wide as the view is high, so the track fills the height.
        mProgressHeight = mViewHeight;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        // The track is drawn first so the current segment paints over it.
        drawTotalProgress(canvas);
        drawCurrentProgress(canvas);
    }

    /**
     * 绘制最大进度
     * @param canvas
     */
    private void drawTotalProgress(Canvas canvas) {
        mPaint.setStrokeWidth(mProgressHeight);
        mPaint.setColor(mTotalProgressColor);
        // The y coordinate is mViewHeight / 2 with integer division, so an odd height rounds down.
        canvas.drawLine(mLengthOffset, mViewHeight / 2, mMaxLength, mViewHeight / 2, mPaint);


    }

    /**
     * 绘制当前进度
     * @param canvas
     */
    private void drawCurrentProgress(Canvas canvas) {
        // Clamping keeps an animated value above the total from running past the track.
        if(mCurrenValue>mTotalValue){
            mCurrenValue=mTotalValue;
        }
        // Example: current 50, total 200 and a track from 24 to 276 give 63, which is shifted by
        // the inset to end at 87.
        float currentLength = (mCurrenValue / mTotalValue) * (mMaxLength - mLengthOffset);
        // At zero progress, which includes the animation's first frame, nothing is drawn.
        if(currentLength==0)return;

        mPaint.setStrokeWidth(mProgressHeight-mCurrentProgressHeightOffset);
        mPaint.setColor(mCurrentProgressColor);

        //最小长度+当前长度大于最大长度的时候直接取最大长度
        if(mLengthOffset+currentLength>mMaxLength){
          currentLength=mMaxLength;

        }else{
            currentLength+=mLengthOffset;
        }

        // The segment starts at the same left inset as the track and shares its centre line.
        canvas.drawLine(mLengthOffset, mViewHeight / 2, currentLength, mViewHeight / 2, mPaint);


    }
}
