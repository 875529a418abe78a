/*
 * Keeps one line of text inside the view's width by stepping the text size down one pixel at a
 * time from the size the caller last set. maxTextSize holds that requested size. refitText runs
 * after every text change, every width change and every setTextSize, and it applies the size it
 * picks through super.setTextSize, so fitting never replaces maxTextSize.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView that shrinks its text (down to a third of its set size) until it fits the
 * width of the view.
 */
public class AutoFitTextView extends TextView {

    /**
     * Size in pixels last asked for; the upper bound when refitting.
     */
    private float maxTextSize;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setSingleLine();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        // Before layout the width is 0, and refitText returns at once until onSizeChanged supplies
        // a width.
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    private void refitText(int viewWidth) {
        if (viewWidth <= 0 || maxTextSize <= 0) {
            return;
        }
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        String text = getText().toString();
        // A copy, so measuring does not change the size the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Example: at 30px with text too wide, the loop tries 29, 28 and so on and stops at 10
        // even if the text still overflows.
        float minSize = maxTextSize / 3;
        paint.setTextSize(size);
        while (size > minSize && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Skipping an equal size avoids a needless re-layout.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
