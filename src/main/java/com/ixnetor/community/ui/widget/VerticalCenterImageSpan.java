package com.ixnetor.community.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * UrlImageSpan that centres its drawable on the glyph area of the line instead of sitting on the
 * baseline.
 */
public class VerticalCenterImageSpan extends UrlImageSpan {
    public VerticalCenterImageSpan(Drawable d) {
        super(d);
    }

    public VerticalCenterImageSpan(TextView textView, int holderDrawableRes,String url) {
        super(textView, holderDrawableRes, url);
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


        // The text centre is the baseline plus (ascent+descent)/2. For example, y=100, ascent=-30,
        // descent=10 and a bounds bottom of 40 give transY=70, so the image spans 70..110.
        int transY = (y+y + fontMetrics.descent+ fontMetrics.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();
    }
}
