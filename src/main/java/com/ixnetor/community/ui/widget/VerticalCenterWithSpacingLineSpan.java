package com.ixnetor.community.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Uses font metrics rather than top and bottom, so extra line spacing below the text does not
 * shift the image.
 */
public class VerticalCenterWithSpacingLineSpan extends ImageSpan {
    public VerticalCenterWithSpacingLineSpan(Drawable b) {
        super(b);
    }

    /**
     * Draws the drawable vertically centered on the text line.
     *
     * @param canvas     the canvas to render onto
     * @param text       the text to be displayed
     * @param start      the indexer of the start of the text
     * @param end        the indexer of the end of the text
     * @param x          the X position of the original position
     * @param top        the top position of the original position
     * @param y          the Y position of the original position
     * @param bottom     the bottom position of the original position
     * @param paint      the paint used for the text
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        Drawable b = getDrawable();


        // For example, y=50, ascent=-20, descent=6 and a bounds bottom of 24 give transY=31.
        // Integer division drops odd halves.
        int transY = (y+y + fontMetrics.descent + fontMetrics.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();
    }
}
