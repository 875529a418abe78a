/*
 * Draws the image with rounded corners by compositing. onDraw builds an ARGB_8888 mask holding a
 * filled black rounded rectangle, draws it into a saved layer, then draws the bitmap with SRC_ATOP
 * so only pixels over the mask remain. The bitmap comes from the drawable present when init runs,
 * and the mask size follows the view size from onSizeChanged, narrowed by 2dp in width. Without
 * such a bitmap nothing is drawn, because the ImageView's own drawing is never called.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {

    /**
     * Corner radius in pixels, 15 by default, used for both axes of the rounded rectangle.
     */
    private float mRadius = 15;
    private Path  mClipPath = new Path();
    private RectF mRect = new RectF();
    private Paint paint;
    private Bitmap bm;
    private Bitmap  bitmap;
    private Bitmap  bitmapFrame;
    private int     bitmapWidth;
    private int     bitmapHeight;
    private int     size;
    private PorterDuffXfermode xfermode;
    /**
     * Sets the mask size to the view size, replacing the bitmap's own size set in init.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bitmapWidth = w;
        bitmapHeight = h;
        Log.d("yaoshi", w + ":" + h);
    }

    public RoundCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // The bitmap is taken from a BitmapDrawable set when the view is constructed, if any. It is
        // captured once, so later image changes do not alter what is drawn.
        if (getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) getDrawable()).getBitmap();

            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        }

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        makeRealBitmap(canvas, getBitmapWidth(), bitmapHeight);
    }

    /**
     * The dp value is converted and truncated, so 8dp at density 2 gives 16 px; postInvalidate
     * lets this be called off the UI thread.
     */
    public void setRadiusDp(float radiusDp) {
        mRadius = dp2px(radiusDp, getResources());
        postInvalidate();
    }

    public void setRadiusPx(int radiusPx) {
        mRadius = radiusPx;
        postInvalidate();
    }

    private int dp2px(float dpVal, Resources resources) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, resources.getDisplayMetrics());
    }

    /**
     * Mask width is the measured width less 2dp, never below 1, as createBitmap needs a positive
     * size; width 300 at density 2 gives 296.
     */
    private int getBitmapWidth() {
        return bitmapWidth - dp2px(2, getResources()) > 0 ? bitmapWidth - dp2px(2, getResources()) : 1;
    }

    /**
     * A new mask bitmap is made on every draw, sized to the current width and height, with the
     * radius applied at each corner.
     */
    private Bitmap makeRoundRect(int width, int height) {
        bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cs = new Canvas(bm);
        Path clipPath = new Path();
        RectF rect = new RectF(0,0,width, height);
        clipPath.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        cs.drawPath(clipPath, paint);
        return bm;

    }

    private void makeRealBitmap(Canvas canvas, int width, int height) {
        bitmapFrame = makeRoundRect(width, height);
        int saveFlags = Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG;
        // The layer isolates the compositing so SRC_ATOP sees only the mask, not what the parent
        // drew. The bitmap is drawn unscaled from the top-left corner, and the xfermode is cleared
        // afterwards so the shared paint draws the next mask normally.
        int i1 = canvas.saveLayer(0, 0, width, height, paint, saveFlags);
        canvas.drawBitmap(bitmapFrame, 0, 0, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(i1);

    }
}
