/*
 * Shows an image that a sweeping pie slice erases, so it disappears clockwise like a radar sweep.
 * A ValueAnimator drives sweepAngle from 0 to 360 over one second. Each update posts a message to
 * a Handler, and the Handler invalidates the view. onDraw copies the image into an offscreen
 * bitmap, cuts the slice out with DST_OUT, and draws the result centred. onMeasure creates both
 * bitmaps, so it must run before the first onDraw. The canceled flag keeps callbacks fired during
 * a cancel from changing the angle or reporting completion.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;

public class RadarView extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener
{

    /**
     * Image that gets erased, read from index 0 of the RadarView styleable; it must be set before
     * the first measure because its intrinsic size is read there.
     */
    private Drawable drawable;
    private Paint paint;
    private Xfermode dstOutMode;
    /**
     * Current extent of the erased slice in degrees, from 0 (full image) to 360 (nothing left).
     */
    private float sweepAngle;
    /**
     * Start angle of the slice in Canvas degrees, clockwise from 3 o'clock, so the default -90
     * starts at 12 o'clock.
     */
    private float angle;
    private Bitmap bitmap;
    /**
     * View-sized offscreen layer, so DST_OUT erases only the image's pixels and not whatever is
     * already on the window canvas.
     */
    private Bitmap localBitmap;
    private Canvas localCanvas;
    private int width;
    private int height;
    private Handler handler;
    private ValueAnimator animator;
    private int bitmapWidth;
    private int bitmapHeight;
    private OnSweepCompleteListener listener;
    /**
     * True only while an animator is being cancelled; cancel() also fires onAnimationEnd, and this
     * flag stops that from reaching the listener.
     */
    private boolean canceled;

    public RadarView(Context context)
    {
        super(context);
        init(context, null);
    }

    public RadarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadarView);
            drawable = array.getDrawable(0);
            array.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(0);
        Xfermode localXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // 扇形区域从图像中挖去
        dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        // Redraws go through this Handler, bound to the constructing thread's looper, so animator
        // updates and reset() share one message code that can be removed and re-sent.
        handler = new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                invalidate();
                return true;
            }
        });
    }

    /**
     * 开始扫描
     */
    public void startSweep()
    {
        startSweep(-90);
    }

    /**
     * 开始扫描,以angle角度为起始位置
     *
     * @param angle
     */
    public void startSweep(float angle)
    {
        // A restart stores the new start angle and cancels the old run under canceled=true, so the
        // old run's end callback does not report completion. With 1000 ms linear from 0 to 360,
        // sweepAngle is 90 after 250 ms: from -90 the top-right quarter is erased.
        this.angle = angle;
        canceled = true;
        if (animator != null)
            animator.cancel();
        animator = ValueAnimator.ofFloat(0.0f, 360.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.addUpdateListener(this);
        animator.addListener(this);
        canceled = false;
        animator.start();
    }

    /**
     * 重置画面
     */
    public void reset()
    {
        // Setting sweepAngle to 0 and posting a redraw shows the whole image again; pending redraw
        // messages are dropped first so only one is queued.
        canceled = true;
        sweepAngle = 0;
        if (animator != null)
            animator.cancel();
        handler.removeMessages(0x123);
        handler.sendEmptyMessage(0x123);
        canceled = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measureWidth = widthSize, measureHeight = heightSize;
        // With AT_MOST the size follows the drawable's intrinsic size, widened to the background's
        // if larger; otherwise the size super.onMeasure chose is kept.
        if (widthMode == MeasureSpec.AT_MOST)
        {
            if (drawable != null)
            {
                measureWidth = drawable.getIntrinsicWidth();
            }
            if (getBackground() != null)
                measureWidth = Math.max(measureWidth, getBackground().getIntrinsicWidth());
        } else
            measureWidth = getMeasuredWidth();
        if (heightMode == MeasureSpec.AT_MOST)
        {
            if (drawable != null)
            {
                measureHeight = drawable.getIntrinsicHeight();
            }
            if (getBackground() != null)
                measureHeight = Math.max(measureHeight, getBackground().getIntrinsicHeight());
        } else
            measureHeight = getMeasuredHeight();
        // Bitmaps are rebuilt only when the measured size changes, so repeated layouts reuse them.
        if (width != measureWidth || height != measureHeight)
        {
            width = measureWidth;
            height = measureHeight;
            // The image area is the drawable's size minus padding, capped by the view: intrinsic
            // 200 with 10 px padding each side in a 300 px view gives 180.
            bitmapWidth = Math.min(width, drawable.getIntrinsicWidth() - getPaddingLeft() - getPaddingRight());
            bitmapHeight = Math.min(height, drawable.getIntrinsicHeight() - getPaddingTop() - getPaddingBottom());
            //在内存中的两块无用了
            if (bitmap != null)
                bitmap.recycle();
            if (localBitmap != null)
                localBitmap.recycle();
            //以Config.ARGB_4444的格式加载Drawable
            //内存占用是Config.ARGB_8888的一半
            bitmap = ImageUtil.drawableToBitmap(drawable, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
            localBitmap = Bitmap.createBitmap(measureWidth, measureHeight, Bitmap.Config.ARGB_4444);
            localCanvas = new Canvas(localBitmap);
        }
        setMeasuredDimension(width, height);
    }

    public interface OnSweepCompleteListener
    {
        void onSweepComplete();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The offscreen layer is cleared each frame because DST_OUT has already removed pixels
        // that must come back when the angle shrinks or restarts.
        localCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//清除画布
        localCanvas.drawBitmap(bitmap, getPaddingLeft(), getPaddingTop(), null);
        paint.setXfermode(dstOutMode);
        // useCenter makes a pie slice. The oval is sized from the image, and grown by a pixel
        // or two so no fringe is left at the edge.
        localCanvas.drawArc(new RectF(getPaddingLeft() - 1, getPaddingTop() - 1, getPaddingLeft() + bitmapWidth + 2, getPaddingTop() + bitmapHeight + 2), angle, sweepAngle, true, paint);
        // Centres the layer by half the spare space: a width of 300 with bitmapWidth 180 shifts it
        // by 60 plus the left padding.
        canvas.drawBitmap(localBitmap, getPaddingLeft() + (width - bitmapWidth) / 2, getPaddingTop() + (height - bitmapHeight) / 2, null);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Cancels under canceled=true so detaching never reports a completed sweep, then drops any
        // queued redraw.
        canceled = true;
        if (animator != null)
            animator.cancel();
        canceled = false;
        handler.removeMessages(0x123);
    }

    public void setOnSweepCompleteListener(OnSweepCompleteListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // Updates delivered while cancelling are ignored so reset()'s zero angle is not
        // overwritten.
        if (!canceled)
        {
            sweepAngle = (float) animation.getAnimatedValue();
            handler.sendEmptyMessage(0x123);
        }
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        LogUtils.debug("RadarView onAnimationEnd");
        // Reached after a full 360° sweep or after a cancel; canceled filters out the cancel case.
        if (listener != null && !canceled)
            listener.onSweepComplete();
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}
