/*
 * Draws either its normal drawable or, when combine is on and the combine bitmap is usable, that
 * bitmap center-cropped into an 8dp rounded rectangle. It can then lay a translucent rounded mask
 * with a centered percentage on top. Each setter stores its value and calls invalidate, so the
 * next onDraw shows it.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of a chat picture message. In combine mode it draws the combine bitmap cropped into
 * a rounded bubble instead of its own drawable; with show on it lays the upload percentage over it.
 */
public class ChatImageView extends ImageView {

    private boolean combine;
    private boolean show;
    /**
     * Progress as a fraction, so 0.37 is drawn as "37%".
     */
    private float percent;
    private Bitmap combineBitmap;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public ChatImageView(Context context) {
        this(context, null);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        // Half-transparent black for the progress mask.
        maskPaint.setColor(0x80000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCombine(boolean combine) {
        this.combine = combine;
        invalidate();
    }

    public void setCombineImageBitmap(Bitmap bitmap) {
        combineBitmap = bitmap;
        invalidate();
    }

    public void setShow(boolean show) {
        this.show = show;
        invalidate();
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // A null or recycled combine bitmap falls back to ImageView's own drawing, so a recycled
        // bitmap is never handed to the shader.
        if (combine && combineBitmap != null && !combineBitmap.isRecycled()) {
            BitmapShader shader = new BitmapShader(combineBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Center-crop: the larger of the two scales makes the bitmap cover both sides, and the
            // translation centers the overflow. For example, a 200x100 view and a 100x100 bitmap
            // scale by 2 to 200x200, shifted up by 50.
            float scale = Math.max(getWidth() / (float) combineBitmap.getWidth(), getHeight() / (float) combineBitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - combineBitmap.getWidth() * scale) / 2,
                    (getHeight() - combineBitmap.getHeight() * scale) / 2);
            shader.setLocalMatrix(matrix);
            bitmapPaint.setShader(shader);
            canvas.drawRoundRect(rect, radius, radius, bitmapPaint);
        } else {
            super.onDraw(canvas);
        }
        if (show) {
            canvas.drawRoundRect(rect, radius, radius, maskPaint);
            // percent * 100 is clamped to 0..100 and then truncated, so 1.5 shows 100% and 0.999
            // shows 99%.
            int value = (int) Math.max(0, Math.min(100, percent * 100));
            // Ascent is negative and descent positive, so this shift puts the text's vertical
            // middle on the view's center.
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(value + "%", getWidth() / 2f, baseline, textPaint);
        }
    }
}
