/*
 * Sets one typeface on the paint for both drawing and measuring, so the spanned text is measured
 * in the same face it is drawn in.
 */
package com.ixnetor.community.ui.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the given typeface.
 */
public class YzTextViewTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public YzTextViewTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
    }
}
