/*
 * Lays items out left to right, each as wide as its text plus itemPadding on both sides. Those
 * widths are kept in itemWidths, so onMeasure, onDraw and onTouchEvent share one layout. The
 * height is the bar plus the arrow. Touches below the bar are consumed but select nothing.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The long-press menu bubble of a chat message: a dark rounded bar with the given items side by
 * side, separated by thin lines, and a small arrow under its middle pointing at the message.
 */
public class PromptView extends View {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Never null; an empty array measures to zero width and draws only the background.
     */
    private String[] contentArray = new String[0];
    private OnItemClickListener onItemClickListener;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final RectF rect = new RectF();
    private final Path arrow = new Path();
    private final float itemPadding;
    private final float itemHeight;
    private final float arrowHeight;
    private final float radius;
    /**
     * Runs in step with contentArray, one width per item, and is rebuilt only in setContentArray.
     */
    private float[] itemWidths = new float[0];

    public PromptView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        itemPadding = 14 * density;
        itemHeight = 38 * density;
        arrowHeight = 6 * density;
        radius = 5 * density;
        bgPaint.setColor(0xE6000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0x66FFFFFF);
        linePaint.setStrokeWidth(density / 2);
    }

    public void setContentArray(String[] contentArray) {
        // A null array is stored as an empty one, so the loops below need no null checks.
        this.contentArray = contentArray == null ? new String[0] : contentArray;
        itemWidths = new float[this.contentArray.length];
        for (int i = 0; i < itemWidths.length; i++) {
            // A 40 px text with 14 dp padding at density 2 (28 px) gives 40 + 56 = 96 px.
            itemWidths[i] = textPaint.measureText(this.contentArray[i]) + 2 * itemPadding;
        }
        requestLayout();
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (float w : itemWidths) {
            width += w;
        }
        // ceil keeps a fractional total width from cutting off the last item. At density 2 the
        // height is 76 + 12 = 88 px.
        setMeasuredDimension((int) Math.ceil(width), (int) (itemHeight + arrowHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rounded rectangle covers only the bar, and the arrow is drawn below it.
        rect.set(0, 0, getWidth(), itemHeight);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        float center = getWidth() / 2f;
        arrow.reset();
        // The arrow's base is twice arrowHeight wide and centred on the view, and its tip lies
        // arrowHeight below the bar.
        arrow.moveTo(center - arrowHeight, itemHeight);
        arrow.lineTo(center + arrowHeight, itemHeight);
        arrow.lineTo(center, itemHeight + arrowHeight);
        arrow.close();
        canvas.drawPath(arrow, bgPaint);
        // This baseline centres the text in the bar; ascent is negative, so the adjustment moves
        // it down.
        float baseline = itemHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        float x = 0;
        for (int i = 0; i < contentArray.length; i++) {
            canvas.drawText(contentArray[i], x + itemWidths[i] / 2, baseline, textPaint);
            x += itemWidths[i];
            if (i < contentArray.length - 1) {
                // A separator follows every item but the last and spans the middle half of the
                // bar's height.
                canvas.drawLine(x, itemHeight / 4, x, itemHeight * 3 / 4, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tapped item is the first one whose running right edge lies past the touch x. With
        // widths 96 and 80, x = 150 passes 96 but not 176, so item 1 is chosen.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() <= itemHeight) {
            float x = 0;
            for (int i = 0; i < itemWidths.length; i++) {
                x += itemWidths[i];
                if (event.getX() < x) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(i);
                    break;
                }
            }
        }
        // Every event is consumed, including the down event, so this view keeps receiving the
        // later up event.
        return true;
    }
}
