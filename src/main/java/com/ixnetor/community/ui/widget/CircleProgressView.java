/*
 * Draws a square ring progress indicator: a background circle in bgColor, a clockwise arc starting
 * at 12 o'clock whose sweep is the stored percentage, and optionally that percentage as centred
 * text. Callers pass progress as a raw value measured against mMaxProgress. The three progress
 * setters turn it into a whole percent clamped to 0–100 and store it in mProgress, which onDraw
 * reads through drawCircle and drawText. setProgress(int) must run on the UI thread,
 * setProgressNotInUiThread may run on any thread, and the animated variant steps mProgress through
 * fractional values over one second.
 */
package com.ixnetor.community.ui.widget;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;

public class CircleProgressView extends View {
	/**
	 * circlePaint is shared by the background ring and the progress arc, so drawCircle resets its
	 * shader and colour on every pass.
	 */
	private Paint circlePaint,textPaint;
	private int mMaxProgress = 100;
	/**
	 * Holds a percent in 0–100, not a raw value; only the animator leaves fractions here.
	 */
	private float mProgress = 0;  // 圆环进度
	private int mCircleLineStrokeWidth = DensityUtil.dip2px(2); // 画笔宽度
	/**
	 * Optional gradient colours; when non-null they replace progressColor on the arc.
	 */
	private int colorArray[];
	private int bgColor = Color.parseColor("#4cffffff");
	private int progressColor = Color.WHITE;
	private int textColor = Color.WHITE;
	private boolean needText = true;//是否需要显示文字
	
	/**
	 * 非ui线程设置进度
	 * 
	 * @param progress
	 */
	public void setProgressNotInUiThread(int progress) {
		// The raw value is scaled to a truncated percent, e.g. 1 of max 3 gives 33.33, then 33.
		// With mMaxProgress 0 the float division gives NaN (cast to 0) or ±Infinity (cast to the
		// int extremes), which the clamps below turn into 0 or 100.
		int percent = (int) (((float)progress / (float)this.mMaxProgress) * 100);
		if (percent < 0) {
			percent = 0;
		}
		if (percent > 100) {
			percent = 100;
		}
		this.mProgress = percent;
		// postInvalidate queues the redraw for the UI thread, so this setter can be called from a
		// worker thread.
		this.postInvalidate();//非ui线程刷新,进度的时候使用。
	}
	
	public CircleProgressView(Context context) {
		this(context, null);
	}

	public CircleProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The case labels below are positions within the CircleProgressView styleable array;
		// getIndexCount only covers attributes actually set, so unset ones keep the field
		// defaults.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, 0);
		int n = a.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = a.getIndex(i);
			switch (attr) {
			case 0:
				bgColor = a.getColor(attr, Color.parseColor("#4cffffff"));
				break;
			case 1:
				mCircleLineStrokeWidth = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
				break;
			case 2:
				textColor = a.getColor(attr, Color.WHITE);
				break;
			case 3:
				progressColor = a.getColor(attr, Color.WHITE);
				break;
			}
		}
		a.recycle();

		// The stroke width is applied after the attribute loop so that a width set in XML reaches
		// the paint; later changes go through setCircleLineStrokeWidth.
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setDither(true);
		circlePaint.setStrokeWidth(mCircleLineStrokeWidth);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
	}

	/**
	 * Read at the next onDraw; no redraw is requested here.
	 */
	public void setNeedText(boolean needText){
		this.needText = needText;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure mode is ignored: the view takes the smaller of the two offered sizes for
		// both sides, so onDraw can use half the width as both centre coordinates.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int size = Math.min(width, height);
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int mWidth = getWidth() / 2;
		// Example: width 100 and stroke 6 give centre 50 and radius 47, so the stroke spans 44 to
		// 50 from the centre and stays inside the view.
		int mRadius = mWidth - (mCircleLineStrokeWidth >> 1);// 除2表示1/2的线宽在外面，1/2的线宽在圆的内部,必须要减去,否则线宽过宽显示不全
		drawCircle(canvas, mWidth, mRadius);
		if(needText){
			drawText(canvas, mWidth, mRadius);
		}
	}

	private void drawText(Canvas canvas, int mWidth, int mRadius) {
		int precent = (int)Math.floor(mProgress);//向下取整，不然有可能出现奇数时0.5的效果.
		String progressTip = precent + "%";
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setColor(this.textColor);
		// Text size is a fixed 40 pixels, independent of view size and screen density.
		textPaint.setTextSize(40f);
		textPaint.setStrokeWidth(0);
		Rect mRect = new Rect();
		textPaint.getTextBounds(progressTip, 0, progressTip.length(), mRect);
		FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
		// Centres the text vertically on the ring centre: with top -38, bottom 10 and centre 50,
		// the baseline is 24 + 50 - 10 = 64, so the glyph box runs from 26 to 74 around 50.
		int baseline = (fontMetrics.bottom - fontMetrics.top) / 2 + mWidth - fontMetrics.bottom;
		canvas.drawText(progressTip, mWidth, baseline, textPaint);
	}
 
	/**
	 * Sweep angle of the last drawn arc, recomputed on each draw.
	 */
	private float alphaAngle;
	private void drawCircle(Canvas canvas ,int mWidth,int mRadius){
		//background circle  
		circlePaint.setShader(null);//要把之前的渐变内容设置为空，不然会影响颜色效果。
		circlePaint.setColor(this.bgColor);
		circlePaint.setStyle(Style.STROKE); // 设置为空心  
		canvas.drawCircle(mWidth, mWidth, mRadius, circlePaint);    
		RectF oval = new RectF(mWidth - mRadius, mWidth - mRadius, mWidth + mRadius, mWidth + mRadius); // 用于定义的圆弧的形状和大小的界限   
		if(this.colorArray != null){
			 // Diagonal gradient from the top-left corner to the bottom-right corner, each inset
			 // by the stroke width and mirrored beyond those ends; while a shader is set, the arc
			 // takes the shader's colours rather than progressColor.
			 LinearGradient mSweepGradient = new LinearGradient(this.mCircleLineStrokeWidth,this.mCircleLineStrokeWidth,  
			                                            this.getMeasuredWidth() - this.mCircleLineStrokeWidth,  
			                                            this.getMeasuredHeight() - this.mCircleLineStrokeWidth,  
			                                            this.colorArray, null,Shader.TileMode.MIRROR);  
			 circlePaint.setShader(mSweepGradient);
		}
		circlePaint.setColor(this.progressColor);
		circlePaint.setStrokeCap(Cap.ROUND); // 定义线段断电形状为圆头  
		// Sweep in degrees: 25 percent gives 25 * 360 / 100 = 90, a quarter turn clockwise from
		// the -90 start.
		alphaAngle = mProgress * 360/100* 1;
		canvas.drawArc(oval, -90, alphaAngle, false, circlePaint); // 从顶部开始，false为不画圆心  
	}
	
	 /**
	  * 背景颜色
	  */
	 public void setBgColor(int bgColor) {
		// The colour and array setters take effect only at the next redraw; none of them
		// invalidates.
		this.bgColor = bgColor;
	}

	 /**
	  * 进度颜色
	  */
	public void setProgressColor(int progressColor) {
		this.progressColor = progressColor;
	}

	public void setMaxProgress(int mMaxProgress){
		 // Only later progress calls use the new maximum; the stored percent is not rescaled.
		 this.mMaxProgress = mMaxProgress;
	 }
	 
	public void setColorArray(int[] colorArray) {
		this.colorArray = colorArray;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setCircleLineStrokeWidth(int mCircleLineStrokeWidth) {
		// Updates the paint as well, since otherwise only the constructor sets the paint's width;
		// onDraw also reads the field to compute the radius.
		this.mCircleLineStrokeWidth = mCircleLineStrokeWidth;
		circlePaint.setStrokeWidth(mCircleLineStrokeWidth);
	}

	 /**
	  * 设置进度
	  * 
	  * @param progress
	  */
	 public void setProgress(int progress) {
			int percent =  (int) (((float)progress / (float)this.mMaxProgress) * 100);
			if (percent < 0) {
				percent = 0;
			}
			if (percent > 100) {
				percent = 100;
			}
			this.mProgress = percent;
			LogUtils.e("progress"+progress + "mMaxProgress"+mMaxProgress + ":percent"+percent);
			// invalidate must be called on the UI thread; from other threads use
			// setProgressNotInUiThread.
			invalidate();//ui线程刷新
	 }
	 
	 /**
	  * 设置进度
	  * @param progress
	  * @param isAnim//是否有进度下载动画效果
	  */
	 public void setProgress(int progress,boolean isAnim) {
			int percent =  (int) (((float)progress / (float)this.mMaxProgress) * 100);
			if (percent < 0) {
				percent = 0;
			}
			if (percent > 100) {
				percent = 100;
			}
			if(isAnim){
				// Animates from whatever percent is currently shown, including a fractional one
				// left by an earlier animation, to the new clamped percent.
				float oldPercent = mProgress;
				 ValueAnimator animator = ValueAnimator.ofFloat(oldPercent,percent);
				 animator.addUpdateListener(new AnimatorUpdateListener() {
					 @Override
					public void onAnimationUpdate(ValueAnimator animation) {
						 // Each frame writes the interpolated float and redraws; ValueAnimator
						 // delivers these updates on the thread that started it, which needs a
						 // Looper.
						 CircleProgressView.this.mProgress = (Float) animation.getAnimatedValue();
						 CircleProgressView.this.invalidate();//ui线程刷新
					}
				});
				 animator.setInterpolator(new LinearInterpolator());
				 animator.setDuration(1000);
				 animator.start(); 
			}else{
				// The non-animated path recomputes the percent from the raw progress through
				// setProgress(int).
				setProgress(progress);
			}
	 }
}
