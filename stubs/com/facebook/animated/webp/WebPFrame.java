// Stand-in for a frame of Fresco 1.10.0's animated-webp decoder (com.facebook.animated.webp.WebPFrame, libwebp through
// JNI). WebPImage hands it the frame's picture as a WebP file of its own, which the platform's decoder draws.
package com.facebook.animated.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;

public class WebPFrame implements AnimatedImageFrame {
    private final byte[] picture;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int durationMs;
    private final boolean blend;
    private final boolean disposeToBackground;

    WebPFrame(byte[] picture, int x, int y, int width, int height, int durationMs, boolean blend,
              boolean disposeToBackground) {
        this.picture = picture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.blend = blend;
        this.disposeToBackground = disposeToBackground;
    }

    @Override
    public void dispose() {
    }

    /** The frame's picture, scaled to width x height, in place of the bitmap's top left pixels. */
    @Override
    public void renderFrame(int width, int height, Bitmap bitmap) {
        Bitmap decoded = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        if (decoded == null) {
            throw new IllegalStateException("undecodable WebP frame");
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        new Canvas(bitmap).drawBitmap(decoded, null, new Rect(0, 0, width, height), paint);
        decoded.recycle();
    }

    @Override
    public int getDurationMs() {
        return durationMs;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getXOffset() {
        return x;
    }

    @Override
    public int getYOffset() {
        return y;
    }

    public boolean shouldDisposeToBackgroundColor() {
        return disposeToBackground;
    }

    public boolean isBlendWithPreviousFrame() {
        return blend;
    }
}
