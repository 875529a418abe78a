/*
 * Draws one line of text in the lower right of an ImageView, sized to the view's height, and then
 * lets ImageView draw the image on top. onSizeChanged records the view size, onDraw places the
 * text from that size, and setMsg replaces the text and requests a redraw.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

public class WithTextEndImageView extends ImageView {

    private float mRadius = 20;

    private Path mClipPath = new Path();

    private RectF mRect = new RectF();

    public WithTextEndImageView(Context context) {
        super(context);
        init();
    }

    public WithTextEndImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WithTextEndImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private float descent;
    private Paint paint;
    private Bitmap bitmap;
    private String msg = "";
    private int bitmapWidth;
    private int bitmapHeight;
    private PorterDuffXfermode xfermode;
    private int size;
    private int topMargin = 1;

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.WHITE);
        // Reads the bitmap size only when a BitmapDrawable is set before construction ends.
        if (getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text size is the height minus topMargin, so a 48 px tall view gets 47 px text; until
        // onSizeChanged runs, the height comes from init's bitmap or is 0.
        paint.setTextSize(bitmapHeight - topMargin);
        // Descent is taken at the text size just set.
        descent = paint.getFontMetrics().descent;
        int length = (int) paint.measureText(msg);
        // The text ends 3 dp before the right edge and its descent rests on the bottom edge; with
        // width 200 px, text 60 px wide and 3 dp equal to 6 px, x is 200 - 60 - 6 = 134.
        canvas.drawText(msg, bitmapWidth - length - dp2px(3, getResources()), bitmapHeight - descent, paint);
        // Running this after the text means the image covers the text wherever the drawable is
        // opaque.
        super.onDraw(canvas);
    }

    /**
     * The dp value is converted to pixels once here, and postInvalidate may be called from any
     * thread.
     */
    public void setRadiusDp(float dpValue) {
        mRadius = dp2px(dpValue, getResources());
        postInvalidate();
    }

    public void setRadiusPx(int pxValue) {
        mRadius = pxValue;
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // From here on these fields hold the view size, replacing any bitmap size read in init.
        bitmapWidth = w;
        bitmapHeight = h;
        Log.d("widget", w + ":" + h);
    }

    private int getBitmapWidth() {
        return bitmapWidth - dp2px(4, getResources()) >= 0 ? bitmapWidth - dp2px(4, getResources()) : 1;
    }

    private int dp2px(float dp, Resources resources) {
        // The cast truncates toward zero, so 1.5 dp at density 1 becomes 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public void setMsg(String msg) {
        this.msg = msg;
        invalidate();
    }
}
