/*
 * Provides an IDecorator implementation whose draw method receives the target canvas, the bitmap
 * paint, the bitmap and a transformation matrix in one call.
 */
package com.ixnetor.community.surface_animation.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.ixnetor.community.surface_animation.base.IDecorator;

/**
 * 描述：Shader装饰
 */
public class ShaderDecorator implements IDecorator {

    @Override
    public void draw(Canvas canvas, Paint bitmapPaint, Bitmap bitmap, Matrix matrix) {
        throw null;
    }
}
