/*
 * Paints the bitmap through a BitmapShader that fills a rounded path. onBoundsChange rebuilds both
 * the shader matrix and the path, so nothing is drawn until bounds are set. Alpha and the color
 * filter go to the same paint.
 */
package com.ixnetor.community.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap drawn with only some corners rounded. corners is a mask of CORNER_TOP_LEFT (1),
 * CORNER_TOP_RIGHT (2), CORNER_BOTTOM_LEFT (4) and CORNER_BOTTOM_RIGHT (8); 12 rounds the bottom
 * two. The bitmap is scaled to fill the bounds.
 */
public class FlexibleRoundedDrawable extends Drawable {

    public static final int CORNER_TOP_LEFT = 1;
    /**
     * Each constant is a distinct bit, so they can be ORed; for example, CORNER_TOP_LEFT |
     * CORNER_TOP_RIGHT is 3.
     */
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;

    private final Bitmap bitmap;
    private final float radius;
    private final int corners;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final BitmapShader shader;
    private final Path path = new Path();

    public FlexibleRoundedDrawable(Bitmap bitmap, int radius, int corners) {
        this.bitmap = bitmap;
        this.radius = radius;
        this.corners = corners;
        // CLAMP never shows, because the matrix set in onBoundsChange maps the bitmap exactly onto
        // the bounds.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        super.onBoundsChange(bounds);
        Matrix matrix = new Matrix();
        // FILL scales each axis on its own, so the aspect ratio is not kept. For example, a 100x50
        // bitmap in 200x200 bounds scales 2 across and 4 down.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(bounds),
                Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(matrix);
        // Each corner whose bit is set gets the radius, and every other corner gets 0.
        float tl = (corners & CORNER_TOP_LEFT) != 0 ? radius : 0;
        float tr = (corners & CORNER_TOP_RIGHT) != 0 ? radius : 0;
        float bl = (corners & CORNER_BOTTOM_LEFT) != 0 ? radius : 0;
        float br = (corners & CORNER_BOTTOM_RIGHT) != 0 ? radius : 0;
        path.reset();
        // addRoundRect takes x,y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. That is why bl comes last.
        path.addRoundRect(new RectF(bounds), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the bitmap's pixel size, so a view that wraps its content sizes
        // itself to it.
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
