/*
 * Draws a pill-shaped bar made of two layers: a filled rounded rectangle whose translucent
 * background color fades out from left to right, and an outline in an accent color that also fades
 * to transparent toward the right. Both colors and the stroke width can come from XML attributes,
 * and each end color is derived from its start color. onSizeChanged discards the cached gradients,
 * and onDraw rebuilds them at the current width before painting the fill and then the outline.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.R;

public class IndicateCornerRectView extends View
{
	private Paint mPaint;
	private RectF mRectF;
	private int mStrokeWidth = 6;
	private int mStartColor = 0xFFFF6600;
	private int mEndColor   = 0x00FF6600;
	private int mBGStartColor = 0x80000000;
	private int mBGEndColor   = 0x00000000;

	private LinearGradient mBGLinearGradient;
	private LinearGradient mColorLinearGradient;


	public IndicateCornerRectView(Context context)
	{
		super(context);
		init();
	}

	public IndicateCornerRectView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		parseAttribute(context, attrs);
		init();
	}

	public IndicateCornerRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		parseAttribute(context, attrs);
		init();
	}

	private void init()
	{
		mPaint = new Paint();
		mRectF = new RectF(0, 0, 10,10);
	}

	private void parseAttribute(Context context, AttributeSet attrs)
	{
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicateCornerRectView);
		int edgeCountNum = typedArray.getIndexCount();
		int attr = 0;
		for(int i = 0; i < edgeCountNum; i++) {
			attr = typedArray.getIndex(i);
			switch(attr) {
				case R.styleable.IndicateCornerRectView_startColor:
					mStartColor = typedArray.getColor(attr, 0xFFFF6600);
					// The end color is the start color with its alpha cleared, so the outline
					// fades to the same hue at full transparency; for example, 0xFFFF6600 becomes
					// 0x00FF6600.
					mEndColor = mStartColor & 0x00FFFFFF;
					break;

				case R.styleable.IndicateCornerRectView_bgColor:
					mBGStartColor = typedArray.getColor(attr, 0x80000000);
					mBGEndColor = mBGStartColor & 0x00ffffff;
					break;

				case R.styleable.IndicateCornerRectView_strockWidth:
					// getDimension returns pixels as a float, and the cast truncates them to whole
					// pixels.
					mStrokeWidth = (int)typedArray.getDimension(attr, DensityUtil.dp2px(getContext(), 1));
					break;
			}
		}
		typedArray.recycle();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// LinearGradient coordinates are absolute pixels, so nulling both gradients makes the next
		// onDraw rebuild them for the new width.
		mBGLinearGradient = null;
		mColorLinearGradient = null;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Both gradients are built from the width at the first draw after a size change and are
		// reused on every later frame.
		if(mBGLinearGradient == null) {
			// Solid start color covers the first 10%, then fades linearly to the end color by 90%.
			// With a width of 200, x 0–20 is solid, 20–180 fades, and 180–200 is the end color.
			mBGLinearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
					new int[]{mBGStartColor, mBGStartColor, mBGEndColor, mBGEndColor},
					new float[]{0.0f, 0.1f, 0.9f, 1.0f},
					Shader.TileMode.CLAMP);
		}

		// Clears the STROKE style and shader left over from the previous frame's outline pass, so
		// the background is drawn with the default FILL style.
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mRectF.set(mStrokeWidth, 0,  getMeasuredWidth() , getMeasuredHeight());
		// Half the height gives fully rounded ends; with a height of 40 the radius is 20.
		int radius = getMeasuredHeight() / 2;

		mPaint.setShader(mBGLinearGradient);

		canvas.drawRoundRect(mRectF, radius, radius, mPaint);
		mRectF.set(mStrokeWidth, 0 , getMeasuredWidth(), getMeasuredHeight());
		mPaint.reset();

		if(mColorLinearGradient == null) {
			// The accent stays solid up to 30% of the width, fades between 30% and 85%, and is
			// fully transparent beyond that.
			mColorLinearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
					new int[]{mStartColor, mStartColor, mEndColor, mEndColor},
					new float[]{0.0f, .3f, .85f, 1.0f},
					Shader.TileMode.CLAMP);
		}

		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mStrokeWidth);
		mPaint.setShader(mColorLinearGradient);

		canvas.drawRoundRect(mRectF, radius, radius, mPaint);

	}
}
