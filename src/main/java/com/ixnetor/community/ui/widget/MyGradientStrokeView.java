/*
 * Paints a gradient-stroke frame. On every draw it renders an outer GradientDrawable at the view's
 * full size, then cuts a smaller inner GradientDrawable out of it with a DST_OUT paint, which
 * leaves a band of mGradientStrokeWidth pixels. The drawable ids and the stroke width come from
 * XML attributes or from setDrawableSrc and setStrokeWidh. compose builds a fresh bitmap from the
 * two drawables on each draw, drawableToBitmap rasterises each drawable at the size compose set,
 * and onDraw copies the result onto the view's canvas.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

public class MyGradientStrokeView extends RelativeLayout {

    /**
     * Stroke width in pixels; the default of 1 holds for the one-argument constructor and when the
     * attribute is absent.
     */
    private int mGradientStrokeWidth = 1;
    /**
     * Drawable resource ids, where 0 means none; with both at 0, compose returns null and nothing
     * is drawn.
     */
    private int mInnerDrawableSrc;
    private int mOuterDrawableSrc;

    private Paint mPaint;
    private PorterDuffXfermode mXfermode;

    public MyGradientStrokeView(Context context) {
        super(context);
        init();
    }


    public MyGradientStrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 is read as the stroke width in pixels, 2 as the inner drawable and 3
        // as the outer, each with its fallback value.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyGradientStrokeView);
        mGradientStrokeWidth = array.getDimensionPixelOffset(0, 1);
        mInnerDrawableSrc = array.getResourceId(2, 0);
        mOuterDrawableSrc = array.getResourceId(3, 0);
        array.recycle();

        init();
    }

    private void init() {
        // A ViewGroup skips onDraw unless this flag is cleared, so without it the frame would
        // never be painted.
        setWillNotDraw(false);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // DST_OUT keeps destination pixels only where the source is transparent, so the inner
        // drawable erases the outer one wherever it is opaque.
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    /**
     * Only stores the width; it takes effect on the next draw.
     */
    public void setStrokeWidh(int width) {
        mGradientStrokeWidth = width;
    }

    public void setDrawableSrc(int outerDrawableSrc, int innerDrawableSrc) {
        mOuterDrawableSrc = outerDrawableSrc;
        mInnerDrawableSrc = innerDrawableSrc;
        // Redraws so that compose picks up the new ids.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap b = compose(getMeasuredWidth(), getMeasuredHeight());
        if (b != null)
            canvas.drawBitmap(b, 0, 0, null);
    }

    /**
     * Draws the outer drawable and cuts the inner drawable out of it, leaving a stroke of
     * mGradientStrokeWidth around the edge.
     */
    private Bitmap compose(int width, int height) {
        if (mOuterDrawableSrc == 0 && mInnerDrawableSrc == 0) {
            return null;
        }

        // The paint is shared across draws and a previous call may have left DST_OUT on it;
        // clearing it means an inner drawable drawn without an outer one is painted normally.
        mPaint.setXfermode(null);
        GradientDrawable outerDrawable = null;
        if (mOuterDrawableSrc != 0) {
            // The cast requires each resource to be a shape drawable; mutate gives this copy its
            // own state, so setSize does not resize other drawables loaded from the same resource.
            outerDrawable = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), mOuterDrawableSrc, null);
            if (outerDrawable != null) {
                outerDrawable.mutate();
                outerDrawable.setSize(width, height);
            }
        }

        GradientDrawable innerDrawable = null;
        if (mInnerDrawableSrc != 0) {
            innerDrawable = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), mInnerDrawableSrc, null);
            if (innerDrawable != null) {
                // The inner drawable shrinks by the stroke on both sides, e.g. a 100x40 view with
                // stroke 3 gives 94x34, drawn at (3,3), so a 3 px band remains on every edge;
                // without an outer drawable it fills the view. Its sides must stay above zero
                // because drawableToBitmap passes them to createBitmap.
                int inset = outerDrawable == null ? 0 : mGradientStrokeWidth * 2;
                innerDrawable.mutate();
                int w = width - inset;
                int h = height - inset;
                innerDrawable.setSize(w, h);
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bitmap);
        if (outerDrawable != null) {
            mCanvas.drawBitmap(drawableToBitmap(outerDrawable), 0, 0, null);
            // From here on, the inner drawable erases pixels instead of painting them.
            mPaint.setXfermode(mXfermode);
        }

        if (innerDrawable != null) {
            mCanvas.drawBitmap(drawableToBitmap(innerDrawable),
                    outerDrawable == null ? 0 : mGradientStrokeWidth,
                    outerDrawable == null ? 0 : mGradientStrokeWidth,
                    mPaint);
        }

        return bitmap;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // For a GradientDrawable the intrinsic size is the one set with setSize in compose, so
        // each bitmap matches the size chosen there.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
