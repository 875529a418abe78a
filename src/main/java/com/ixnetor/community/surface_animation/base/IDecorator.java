package com.ixnetor.community.surface_animation.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Draws an object's bitmap in place of the plain drawBitmap, with the object's full matrix.
 */
public interface IDecorator {
	void draw(Canvas canvas, Paint bitmapPaint, Bitmap bitmap, Matrix matrix);
}
