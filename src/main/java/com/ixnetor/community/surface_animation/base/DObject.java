/*
 * Base for anything drawn onto the animation canvas: subclasses supply a bitmap, and this class
 * holds position, scale, rotation, alpha and pivots. draw builds one matrix from these and either
 * paints the bitmap itself or hands it to a decorator. Width, height and pivots are filled lazily
 * from the bitmap on first use.
 */
package com.ixnetor.community.surface_animation.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;

import com.ixnetor.community.surface_animation.utils.LogUtils;

/**
 * 可绘制的物体，可作图形描绘，也可作精灵
 */
public abstract class DObject {

	/* 位置 */
	protected float x;// 起始点X，或起始点左
	protected float y;// 起始点Y，或起始点下

	protected int width;
	protected int height;

	protected float scaleX = 1f;
	protected float scaleY = 1f;
	public float rotate;

	protected int alpha = 255;

	private IDecorator decorator;
	/* 带有伪矩阵的变换中，旋转时旋转的圆点 */
	int rotatePivotX = -1, scalePivotX = -1, scalePivotY = -1, rotatePivotY = -1;

	public DObject() {
		this(0, 0);
	}

	public DObject(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public int getRotatePivotX() {
		if (rotatePivotX == -1) {
			rotatePivotX = getWidth() / 2;
		}
		return rotatePivotX;
	}

	public int getScalePivotX() {
		if (scalePivotX == -1) {
			scalePivotX = getWidth() / 2;
		}
		return scalePivotX;
	}

	public int getScalePivotY() {
		if (scalePivotY == -1) {
			scalePivotY = getHeight() / 2;
		}
		return scalePivotY;
	}

	public int getRotatePivotY() {
		if (rotatePivotY == -1) {
			rotatePivotY = getHeight() / 2;
		}
		return rotatePivotY;
	}

	public void setStartX(float startX) {
		this.x = startX;
	}

	public void setStartY(float startY) {
		this.y = startY;
	}

	public float getY() {
		return y;
	}

	public void increaseOffsetY(float offsetY) {
		this.y += offsetY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getLeft() {
		return x;
	}

	public float getTop() {
		return y;
	}

	public IDecorator getDecorator() {
		return decorator;
	}

	public float getScaleY() {
		return scaleY;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	/**
	 * 获取处理之前的bitmap宽
	 * 
	 * @return
	 */
	public int getWidth() {
		// 0 means unknown; the size is taken from the bitmap once, and stays 0 while getBitmap
		// returns null.
		if (width == 0 && getBitmap() != null) {
			width = getBitmap().getWidth();
		}
		return width;
	}

	/**
	 * 获取处理之前的bitmap高
	 * 
	 * @return
	 */
	public int getHeight() {
		if (height == 0 && getBitmap() != null) {
			height = getBitmap().getHeight();
		}
		return height;
	}

	/**
	 * 获取经过处理的宽
	 * 
	 * @return
	 */
	public int getScaledWidth() {
		// Truncates: width 100 at scale 0.5 gives 50, and at scale 0.004 gives 0.
		return (int) (getWidth() * scaleX);
	}

	/**
	 * 获取经过处理的高
	 * 
	 * @return
	 */
	public int getScaledHeight() {
		return (int) (getHeight() * scaleY);
	}

	protected abstract Bitmap getBitmap();

	public void draw(Canvas canvas, Matrix matrix, Paint paint) {
		Bitmap initBitmap = getBitmap();
		if (initBitmap == null) {
			return;
		}
		Bitmap currentBitmap = initBitmap;
		// Cleared so that nothing from the previous object's transform carries over.
		matrix.reset();
		paint.setAlpha(getAlpha());

		// The post and pre calls compose translate·rotate·scale, so points are scaled about the
		// scale pivot, then rotated about the rotate pivot, then moved to (x, y).
		matrix.postTranslate(getLeft(), getTop());
		matrix.preRotate(rotate, getRotatePivotX(), getRotatePivotY());

		if (getScaleX() != 1 || getScaleY() != 1) {
			matrix.preScale(getScaleX(), getScaleY(), getScalePivotX(), getScalePivotY());
			// Drawing is skipped only when both scaled sides truncate to 0.
			if (getScaledWidth() == 0 && getScaledHeight() == 0) {// scale is
																	// zero
				currentBitmap = null;
			}
		}
		if (currentBitmap != null) {
			long start = SystemClock.currentThreadTimeMillis();
			if (getDecorator() != null) {
				// The decorator gets the unscaled bitmap plus the full matrix and draws it in
				// place of drawBitmap.
				getDecorator().draw(canvas, paint, initBitmap, matrix);
			} else {
				canvas.drawBitmap(currentBitmap, matrix, paint);
			}
			LogUtils.debug("画图耗时-->>" + (SystemClock.currentThreadTimeMillis() - start));
		}
	}
}
