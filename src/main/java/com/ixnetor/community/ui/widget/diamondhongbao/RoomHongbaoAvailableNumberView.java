/*
 * Shows a fixed background image and, when the count is above one, overlays a badge near the
 * top-right corner. The badge is a filled circle, the count centered in it (capped at "99+"), and
 * a ring drawn over the circle's edge. setHomgbaoNumber stores the count and schedules a redraw.
 * Radius, colors, stroke width and text size can be set through XML attributes.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.R;

public class RoomHongbaoAvailableNumberView extends ImageView {

	private int  mCircleRadius = 20;
	private int  mTextSize = 15;
	private int  mTextColor = Color.WHITE;
	private int  mSolidColor = 0xFFFF6600;
	private int  mStrokeColor = Color.WHITE;
	private int  mStrokeWidth = 1;
	/**
	 * Multiplied by the radius to place the text baseline; with radius 20 the baseline sits at y
	 * 28 while the circle center is at y 21.
	 */
	private float mBaseLineOffsetSample = 1.4f;
	private int  mHongbaoNum = 0;
	private Paint mPaint;
	private long redPacketGoneTime = -1;


	public long getRedPacketGoneTime() {
		return redPacketGoneTime;
	}

	public RoomHongbaoAvailableNumberView(Context context) {
		super(context);
		init();
	}

	public RoomHongbaoAvailableNumberView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		parseAttribute(context, attrs);
		init();
	}

	private void parseAttribute(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoomHongbaoAvailableNumberView);
		int num = typedArray.getIndexCount();
		int index;
		for(int i=0; i<num; i++) {
			index = typedArray.getIndex(i);
			switch(index) {
				case R.styleable.RoomHongbaoAvailableNumberView_hongbao_radius:
					// The fallback values in these getDimension calls are raw pixels, not dp.
					mCircleRadius = (int)typedArray.getDimension(index, 20);
					break;

				case R.styleable.RoomHongbaoAvailableNumberView_hongbao_solid_color:
					mSolidColor = typedArray.getColor(index, 0xFFFF6600);
					break;

				case R.styleable.RoomHongbaoAvailableNumberView_hongbao_stroke_color:
					mStrokeColor = typedArray.getColor(index, Color.WHITE);
					break;

				case R.styleable.RoomHongbaoAvailableNumberView_hongbao_stroke_width:
					mStrokeWidth = (int)typedArray.getDimension(index, 1);
					break;

				case R.styleable.RoomHongbaoAvailableNumberView_hongbao_text_color:
					mTextColor = typedArray.getColor(index, Color.WHITE);
					break;

				case R.styleable.RoomHongbaoAvailableNumberView_hongbao_text_size:
					mTextSize = (int)typedArray.getDimension(index, 15);
					break;

			}
		}

		typedArray.recycle();
	}

	private void init() {
		mPaint = new Paint();

		setImageResource(R.mipmap.icon_room_hongbao_available_bg);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Counts of 0 or 1 draw only the image, the same condition isSingleHongbao reports.
		if(mHongbaoNum > 1) {

			// Any count above 99, such as 100, is shown as "99+".
			String text = mHongbaoNum > 99 ? "99+" : String.valueOf(mHongbaoNum);

			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setAntiAlias(true);
			mPaint.setColor(mSolidColor);

			// Keeps the circle's right edge 8dp in from the view's right edge; at width 120,
			// radius 20 and density 2 (8dp = 16px), centerX is 84.
			int centerX = getMeasuredWidth() - mCircleRadius - DensityUtil.dp2px(getContext(), 8);
			// The extra pixel keeps the circle's top one pixel below the view's top edge.
			float centerY = mCircleRadius + 1;

			canvas.drawCircle(centerX, centerY, mCircleRadius, mPaint);

			mPaint.setColor(mTextColor);
			mPaint.setTextAlign(Paint.Align.CENTER);
			mPaint.setTextSize(mTextSize);

			canvas.drawText(text, centerX, mCircleRadius * mBaseLineOffsetSample, mPaint);

			// Drops the fill style, text alignment and text size before the ring is drawn, so the
			// outline is stroked over the text and fill.
			mPaint.reset();

			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(mStrokeColor);
			mPaint.setAntiAlias(true);
			mPaint.setStrokeWidth(mStrokeWidth);
			canvas.drawCircle(centerX, centerY, mCircleRadius, mPaint);
		}
	}

	public void setHomgbaoNumber(int counter)
	{
		mHongbaoNum = counter;
		// postInvalidate lets this be called from a thread other than the UI thread.
		postInvalidate();
	}

	public int getHongbaoNumber()
	{
		return mHongbaoNum;
	}

	public boolean isSingleHongbao()
	{
		// True for 0, 1 and any negative count.
		return mHongbaoNum < 2;
	}
}
