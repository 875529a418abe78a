/*
 * Draws the text itself over one Layout: an outline pass in strokeColor when strokeWidth is
 * positive, then a fill pass in the text colour, tinted by a LinearGradient when two or more
 * colours are set. Each setter stores its value and invalidates, so onDraw reads all four fields
 * on every frame.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text drawn with an outline of strokeColor and filled with a gradient of gradientColors, running
 * top to bottom (orientation 1) or left to right (0).
 */
public class StrokeTextView extends TextView {

    private int strokeColor;
    private float strokeWidth;
    private int[] gradientColors;
    private int gradientOrientation;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setGradientColor(int[] gradientColors) {
        this.gradientColors = gradientColors;
        invalidate();
    }

    public void setGradientOrientation(int gradientOrientation) {
        this.gradientOrientation = gradientOrientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        // Layout.draw handles only horizontal alignment, so vertical gravity is applied here.
        // Example: height 100 with paddings 10 and 10 gives space 80, and a 40 px layout centred
        // gets offset (80 - 40) / 2 = 20.
        int space = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int offset = gravity == Gravity.BOTTOM ? space - layout.getHeight()
                : gravity == Gravity.CENTER_VERTICAL ? (space - layout.getHeight()) / 2 : 0;
        TextPaint paint = getPaint();
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + offset);
        // The paint belongs to the view and keeps its state between frames, so a gradient left
        // from the last frame is cleared before the outline is drawn.
        if (strokeWidth > 0) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(strokeColor);
            layout.draw(canvas);
        }
        // Filling over the outline leaves only the outer half of the stroke visible. The colour is
        // reset because the outline pass changed it.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(getCurrentTextColor());
        // LinearGradient needs at least two colours, and null positions spread them evenly.
        // Orientation 1 is vertical; any other value is horizontal.
        if (gradientColors != null && gradientColors.length > 1) {
            paint.setShader(gradientOrientation == 1
                    ? new LinearGradient(0, 0, 0, layout.getHeight(), gradientColors, null, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, 0, layout.getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP));
        }
        layout.draw(canvas);
        paint.setShader(null);
        canvas.restore();
    }
}
