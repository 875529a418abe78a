/*
 * Draws a ring over a FrameLayout's children and uses it as a progress indicator. A full circle in
 * the shadow colour is drawn first, then an arc in the progress colour that starts at twelve
 * o'clock and runs clockwise in proportion to progress out of 100. The ring's rectangle and paint
 * are built during layout, and only once a child exists. Padding equal to the stroke width keeps
 * the children inside the ring.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixnetor.community.R;

public class CircleProgressBarViewGroup extends FrameLayout {

	/**
	 * Percentage on a 0–100 scale. When the view is inflated from XML this default is replaced by
	 * the integer attribute at index 0, which falls back to 0.
	 */
	private float progress = 50f;
	private int progressWidth, shadowWidth;
	private Paint paint;
	private int progressBarColor = Color.parseColor("#64FFFFFF");
	private int shadowColor = Color.parseColor("#FF6600");
	private RectF rectF; // 进度条画圈的范围

	private int mTopOffset = 0;
	private int mRightOffset = 0;
	private int mBottomOffset = 0;

	public CircleProgressBarViewGroup(Context context) {
		super(context);
		initView(null);
	}

	public CircleProgressBarViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs);
	}

	/**
	 * 调整圆环的位移
	 */
	public void setOffset(int left, int top,int right, int bottom) {
		// These values are only stored. They take effect the next time onLayout rebuilds rectF.
		mTopOffset = top;
		mRightOffset = right;
		mBottomOffset = bottom;
	}

	private void initView(AttributeSet attrs) {
		setWillNotDraw(false);
		if (null != attrs){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressBarViewGroup);
            progressBarColor = ta.getColor(1, progressBarColor);
            shadowColor = ta.getColor(2, shadowColor);
            progress = ta.getInteger(0, 0);
            progressWidth = ta.getDimensionPixelSize(3, progressWidth);
            shadowWidth = progressWidth;
            ta.recycle();
        }
		// Insets the children by the stroke width on every side, so the ring is drawn in the band
		// the padding leaves free.
		setPadding(progressWidth, progressWidth, progressWidth, progressWidth);
	}

	public int getProgressWidth() {
		return this.progressWidth;
	}

	public void setProgressWidth(int progressWidth) {
		this.progressWidth = progressWidth;
		this.shadowWidth = progressWidth;
		setPadding(progressWidth, progressWidth, progressWidth, progressWidth);
		// Forces a new layout, so onLayout rebuilds rectF with the new width.
		requestLayout();
	}

	public int getProgressBarColor() {
		return progressBarColor;
	}

	public void setProgressBarColor(int progressBarColor) {
		this.progressBarColor = progressBarColor;
		invalidate();
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
		invalidate();
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate(); // 重绘
	}

	public float getProgress() {
		return progress;
	}

	/**
	 * 绘制线条
	 */
	private void drawToCanvas() {
		paint = new Paint();
		// The stroke is centred on the rectangle's edge, so it is inset by half the width. With
		// width 10, measured height 100 and zero offsets, rectF is (5,5,95,95) and the stroke
		// covers 0..100. The right edge is also taken from the height, which makes the ring a
		// square sized by height.
		rectF = new RectF(progressWidth / 2 + mBottomOffset, progressWidth / 2 + mTopOffset, getMeasuredHeight() - progressWidth / 2 - mRightOffset,
				getMeasuredHeight() - progressWidth / 2 - mBottomOffset);
		paint.setStrokeWidth(progressWidth); // 线的宽度
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true); // 抗锯齿
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 判断是否有孩子
		if (getChildAt(0) != null) {
			// Until a child is present, paint and rectF stay null and dispatchDraw draws no ring.
			drawToCanvas();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The children are drawn first, so the ring is painted over them.
		super.dispatchDraw(canvas);
		if (paint == null || rectF == null) {
			return;
		}
		drawShadow(canvas);
		drawArc(canvas);
	}

	/**
	 * 画进度圆弧
	 */
	private void drawArc(Canvas canvas) {
		paint.setColor(progressBarColor); // 设置画圆弧的画笔的颜色
		// For example, progress 25 gives a 90-degree sweep from -90 (the top), which is a
		// clockwise quarter circle.
		float sweepAngle = progress * 360 / 100; // 绘制的角度
		canvas.drawArc(rectF, -90, sweepAngle, false, paint); // 画弧，第一个参数是RectF：圆弧所在的椭圆对象，
																// 第二个参数是：圆弧的起始角度，第三个参数是圆弧的扫过的角度， 第四个参数是：是否显示半径
	}

	private void drawShadow(Canvas canvas) {
		// drawArc reuses this paint's stroke style and width. The shadow therefore has to be drawn
		// first, and the arc then sits on top of it.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(shadowColor);
		paint.setStrokeWidth(shadowWidth);
		canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
