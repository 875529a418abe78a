/*
 * Draws the view's drawable clipped to a rounded rectangle that fills the whole view. onDraw turns
 * the drawable into a bitmap through ImageUtil and wraps it in a clamped BitmapShader. It scales
 * that shader by one uniform factor so the image covers both dimensions, then paints a rounded
 * rect with it, using mBorderRadius for the corners. The matrix and paint are made once in the
 * constructor and reused on every draw, while the shader is rebuilt on each draw from the current
 * drawable.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageUtil;

public class RoundImageView extends YzImageView {

	// 圆角半径
	private int mBorderRadius = 10;
	// 着色器
	private BitmapShader mBitmapShader;
	// 着色器图片缩放的工具
	private Matrix mMatrix;
	// 画笔
	private Paint mPaint;

	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mMatrix = new Matrix();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}

		Bitmap bitmap = ImageUtil.drawableToBitmap(drawable);
		if (bitmap == null) {
			return;
		}
		// 着色器
		mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// 缩放比
		float scale = 1.0f;
		// 解决图片拉伸的问题 最小的缩放比把图片铺满整个视图
		if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
			// The larger of the two ratios makes the image cover the view in both directions
			// without distortion; for a 100x50 bitmap in a 200x200 view, max(2.0, 4.0) = 4.0 gives
			// 400x200, so the height fits exactly and the extra width past the right edge falls
			// outside the drawn rect.
			scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
		}
		// 缩放至scale
		mMatrix.setScale(scale, scale);
		// 使用Matrix
		mBitmapShader.setLocalMatrix(mMatrix);
		// 设置着色器
		mPaint.setShader(mBitmapShader);
		// 画好圆角矩形

		canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), mBorderRadius, mBorderRadius, mPaint);
		Log.i("RoundImageView", "getWidth()：" + getWidth() + "   getHeight()：" + getHeight() + "  mBorderRadius：" + mBorderRadius);
	}

	/**
	 * The new radius is used on the next onDraw; this setter does not request a redraw itself.
	 */
	public void setBorderRadius(int mBorderRadius) {
		this.mBorderRadius = mBorderRadius;
	}

	/**
	 * A BitmapDrawable hands back its own bitmap; any other drawable is rendered into a new
	 * ARGB_8888 bitmap at its intrinsic size, and the view's size is used for a dimension whose
	 * intrinsic size is zero or negative, as with plain color drawables.
	 */
	private Bitmap drawableToBitamp(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		// 取 drawable 的长宽
		int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();

		// bitmap 的颜色格式
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		// 建立对应 bitmap
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		// 建立对应 bitmap 的画布
		Canvas canvas = new Canvas(bitmap);
		// Bounds must be set before draw, or the drawable would render into whatever bounds it had
		// before.
		drawable.setBounds(0, 0, w, h);
		// 把 drawable 内容画到画布中
		drawable.draw(canvas);
		return bitmap;
	}

}
