/*
 * Takes over TextView drawing once a layout exists. It walks the layout's lines and draws each one
 * itself: either as plain text at the left padding, or character by character with an even extra
 * gap so the line fills the content width.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose lines are justified: every line but the last of a paragraph is stretched to the
 * full width by spreading its characters evenly.
 */
public class AlignTextView extends TextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float y = getPaddingTop() + layout.getLineBaseline(i);
            // A line that ends in a newline, or the last line, ends a paragraph and is left
            // unstretched. The newline is stripped before the line is drawn.
            boolean paragraphEnd = line.endsWith("\n") || i == layout.getLineCount() - 1;
            line = line.replace("\n", "");
            // A line under two characters has no gap to spread, and this check also keeps the
            // division below from dividing by zero.
            if (paragraphEnd || line.length() < 2) {
                canvas.drawText(line, getPaddingLeft(), y, paint);
                continue;
            }
            // The free width is split over the gaps between characters. For example, a width of
            // 300 with text 240 wide over 7 characters gives 60 / 6 = 10 px added after each
            // character.
            float gap = (width - paint.measureText(line)) / (line.length() - 1);
            float x = getPaddingLeft();
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
