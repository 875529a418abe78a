/*
 * Fills the view with a white pill whose corner radius is half its height, then draws the text
 * with the CLEAR transfer mode so the glyph pixels are erased from the fill. The erasing happens
 * inside a layer opened with saveLayer in onDraw. Restoring that layer composites the holed pill
 * over whatever is behind the view. The size is the measured text plus fixed padding.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A white rounded label whose text is cut out of it, so what lies behind shows through the letters.
 */
public class HollowView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String hollowText;

    public HollowView(Context context) {
        this(context, null);
    }

    public HollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.WHITE);
        // The text size is 10 units scaled by scaledDensity, so it follows the user's font-size
        // setting as sp does.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        int padding = (int) (4 * density);
        // The padding is 4 dp on the sides and half that on top and bottom. At density 2 that is 8
        // px and 4 px.
        setPadding(padding, padding / 2, padding, padding / 2);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setHollowText(String hollowText) {
        this.hollowText = hollowText;
        // The measured width depends on the text, so a new layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = hollowText == null ? 0 : (int) textPaint.measureText(hollowText);
        int textHeight = (int) (textPaint.descent() - textPaint.ascent());
        // The wanted size is text plus padding. resolveSize keeps that size under a loose spec,
        // clamps it to an at-most limit, and gives way to an exact spec.
        setMeasuredDimension(resolveSize(textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(textHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, fillPaint);
        if (hollowText != null) {
            // ascent is negative, so subtracting half of (descent + ascent) centres the glyphs
            // vertically. With ascent -20 and descent 5 the baseline is height/2 + 7.5.
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(hollowText, getWidth() / 2f, baseline, textPaint);
        }
        // Restoring to the saved count composites the offscreen layer, holes included, onto the
        // canvas.
        canvas.restoreToCount(save);
    }
}
