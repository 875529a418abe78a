/*
 * Rounds the corners of each bitmap Glide loads by painting the source through a clamped bitmap
 * shader into a rounded rectangle of its own size, on a pooled or new ARGB_8888 bitmap, so the
 * pixels outside the corners stay transparent. The radius given at construction also goes into
 * getId, so transforms with different radii give different ids.
 */
package com.ixnetor.common.ui.glidetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation rounding the corners of the image by a radius in pixels.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Kept as a float because drawRoundRect takes float radii.
     */
    private final float radius;

    public GlideRoundTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size, not outWidth x outHeight; the pool hands back a
        // recycled bitmap of that size, or null when it has none.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The rectangle matches the bitmap exactly, so the shader maps pixel for pixel and CLAMP
        // never stretches an edge.
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Example: radius 8 gives the class name followed by "8.0".
        return getClass().getName() + radius;
    }
}
