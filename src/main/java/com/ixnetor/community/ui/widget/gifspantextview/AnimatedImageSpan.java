/*
 * Draws a drawable at the span's x position, centred vertically between the line's top and bottom
 * instead of on the baseline.
 */
package com.ixnetor.community.ui.widget.gifspantextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * Shows an AnimatedGifDrawable in text, centred on the line.
 */
public class AnimatedImageSpan extends DynamicDrawableSpan {

    private final Drawable drawable;

    public AnimatedImageSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // With top 0, bottom 60 and a drawable 40 px tall, the drawable is moved down 10 px.
        int transY = top + (bottom - top - drawable.getBounds().height()) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
