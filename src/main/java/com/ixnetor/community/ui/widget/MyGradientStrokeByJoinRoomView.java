/*
 * A RelativeLayout that paints a composed stroke-and-fill bitmap beneath its children and can
 * sweep a light image across them. Each onLayout rebuilds the bitmap from the outer, inner and
 * inner background drawable resources plus an optional color array. onDraw paints it before the
 * children are drawn. The setters of resource ids call requestLayout so the bitmap is rebuilt;
 * setColors and setStrokeWidh do not, so their values apply at the next layout. The light is the
 * last child, which must be a YzImageView.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;

public class MyGradientStrokeByJoinRoomView extends RelativeLayout {

    private int[] colors;
    private Paint mPaint;
    /**
     * Stroke width in pixels. When an outer drawable is present, inner shapes are inset by this
     * amount on each side.
     */
    private int mGradientStrokeWidth = 1;
    private int mInnerDrawableSrc;
    private int mOuterDrawableSrc;
    private int mInnerDrawableBgSrc;
    private PorterDuffXfermode mXfermode;

    private YzImageView imgLight ;

    public MyGradientStrokeByJoinRoomView(Context context) {
        super(context);
        init();
    }

    public MyGradientStrokeByJoinRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyGradientStrokeView);
         // The stroke width defaults to 1 pixel. Resource ids default to 0, which compose treats
         // as absent.
         mGradientStrokeWidth = typedArray.getDimensionPixelOffset(
                R.styleable.MyGradientStrokeView_imagevie1_stroke_width, 1);
         mInnerDrawableSrc = typedArray.getResourceId(
                R.styleable.MyGradientStrokeView_imageview1_inner_drawable, 0);
         mOuterDrawableSrc = typedArray.getResourceId(
                R.styleable.MyGradientStrokeView_imageview1_inner_stroke_drawable, 0);
        mInnerDrawableBgSrc = typedArray.getResourceId(
                R.styleable.MyGradientStrokeView_imageview1_inner_bg_drawable, 0);
        typedArray.recycle();
        init();
    }

    /**
     * 设置内外描边资源
     * @param innerBgSrc 内部图形资源
     * @param inerStroke 外部描边资源
     */
    public void setOutAndInnerBg(int innerBgSrc ,int inerStroke){
        // The first argument becomes the inner shape and the second the outer stroke; the inner
        // background id is left as it is.
        this.mInnerDrawableSrc = innerBgSrc;
        this.mOuterDrawableSrc = inerStroke ;
        requestLayout();
    }

    public void setInnerDrawableBgSrc(int mInnerDrawableBgSrc) {
        this.mInnerDrawableBgSrc = mInnerDrawableBgSrc;
        requestLayout();
    }

    private void init() {
        // A ViewGroup skips onDraw by default; this enables it so the composed bitmap is painted.
        setWillNotDraw(false);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // DST_OUT clears the destination wherever the source is opaque, which punches the inner
        // shape out of the outer one.
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    }
    public YzImageView getImgLight(){
        if(imgLight ==null) {
            // Cached on first use, so a later reordering of children does not change it.
            imgLight = (YzImageView) getChildAt(getChildCount()-1);
        }
        return imgLight;
    }


    AnimationSet animationSet ;
    public void startLinghtAnimt() {
        if(imgLight ==null) {
            imgLight = (YzImageView) getChildAt(getChildCount()-1);
        }
        // Cancel any running set first so only one sweep runs at a time.
        if(animationSet!=null){
            animationSet.cancel();
            animationSet=null;
        }
        animationSet=new AnimationSet(true);
        // The duration set on the AnimationSet applies to both the translation and the fade, and
        // each restarts without end.
        animationSet.setDuration(1500);
        // Travel is the measured width plus 40 dp, e.g. 300 px at density 2 gives 380 px. The
        // width is read now, so calling this before measurement moves the light only 40 dp.
        TranslateAnimation tr=new TranslateAnimation(0,getMeasuredWidth()+ DensityUtil.dip2px(40),0,0);
        tr.setFillAfter(false);
        tr.setRepeatCount(TranslateAnimation.INFINITE);
        tr.setRepeatMode(TranslateAnimation.RESTART);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        alphaAnimation.setRepeatMode(TranslateAnimation.RESTART);
        animationSet.addAnimation(tr);
        animationSet.addAnimation(alphaAnimation);
        imgLight.startAnimation(animationSet);
    }

    public void resetRes(int innerBg ,int inner ,int outer){
        this.mInnerDrawableBgSrc = innerBg;
        this.mInnerDrawableSrc = inner;
        this.mOuterDrawableSrc = outer ;
        requestLayout();

    }

    public void cancelLinghtAnimt() {
        if(animationSet!=null){
            animationSet.cancel();
            animationSet=null;
        }
        if(imgLight !=null){
            // Clearing the view's animation detaches it from the light image.
            imgLight.clearAnimation();
        }
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setStrokeWidh(int width) {
        mGradientStrokeWidth = width;
    }

    /**
     * Here the first argument is the outer drawable and the second the inner one, the reverse
     * order of setOutAndInnerBg.
     */
    public void setDrawableSrc(int foreResId, int strokeDrawable) {
        this.mOuterDrawableSrc = foreResId;
        this.mInnerDrawableSrc = strokeDrawable;
        requestLayout();
    }
    Bitmap bitmap;
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtils.debug("MyGradientStrokeByJoinRoomView onLayout");
         // A new bitmap is allocated on every layout pass, even when the size and resources are
         // unchanged. A null result means nothing is painted.
         bitmap = compose( getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn at the view's origin before the children, so it sits behind them.
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    private Bitmap compose(int width, int height) {
        LogUtils.debug("MyGradientStrokeByJoinRoomView compose");
        // No bitmap is made without at least an outer or an inner resource, or before the view has
        // a size.
        if (mOuterDrawableSrc == 0 && mInnerDrawableSrc == 0) {
            return null;
        } else if (width <= 0 || height <= 0) {
            return null;
        } else {
/*****************生成bitmap******************/

            int offset = 0;
            // mPaint is shared across calls, so any transfer mode left from a previous compose is
            // cleared first.
            mPaint.setXfermode(null);
            GradientDrawable outerDrawable = null;
            GradientDrawable innerDrawable = null;
            GradientDrawable innerBgDrawable = null;
            if (mOuterDrawableSrc != 0) {
                outerDrawable = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), mOuterDrawableSrc, null);
                if (outerDrawable != null) {
                    outerDrawable.mutate();
                    outerDrawable.setSize(width, height);
                }
            }
            if (mInnerDrawableSrc != 0) {
                innerDrawable = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), mInnerDrawableSrc, null);
                if (innerDrawable != null) {
                    // The inner size shrinks by the stroke on both sides only when an outer shape
                    // exists. For example, 200x60 with stroke 2 gives 196x56 drawn at (2, 2),
                    // leaving a 2 px ring.
                    offset = outerDrawable != null ? (mGradientStrokeWidth
                            * 2) : 0;
                    innerDrawable.mutate();
                    innerDrawable.setSize(width - offset,
                            height - offset);
                }
            }
            // The inner background is loaded only when an inner shape is also set, and it uses the
            // same inset.
            if (mInnerDrawableSrc != 0 && mInnerDrawableBgSrc != 0) {
                innerBgDrawable = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), mInnerDrawableBgSrc, null);
                if (innerBgDrawable != null) {
                    innerBgDrawable.mutate();
                    innerBgDrawable.setSize(width - offset,
                            height - offset);
                }
            }
            Bitmap dst = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dst);
            if (outerDrawable != null) {
                Bitmap srcBmp = drawableToBitmap(outerDrawable);
                canvas.drawBitmap(srcBmp, 0, 0, null);
                // DST_OUT is set only after an outer shape is drawn; without one the inner shape
                // is drawn normally.
                mPaint.setXfermode(mXfermode);
            }
            if (innerDrawable != null) {
                Bitmap deskBmp = drawableToBitmap(innerDrawable);
                canvas.drawBitmap(deskBmp, outerDrawable == null ? 0
                        : mGradientStrokeWidth, outerDrawable == null ? 0
                        : mGradientStrokeWidth, mPaint);
            }
            // DST_OVER paints only where the bitmap is still transparent, which is mainly the
            // punched hole. Four colors sit at the four positions; any other count is spread evenly.
            if (colors != null && colors.length > 1) {
                mPaint.setXfermode(new PorterDuffXfermode(
                        PorterDuff.Mode.DST_OVER));
                    // The gradient runs horizontally over the measured width and is clamped beyond
                    // its ends.
                    Shader mShader = new LinearGradient(0, 0, getMeasuredWidth(), 0, colors,
                            colors.length == 4 ? new float[]{0, 0.5f, 0.7f, 1} : null, Shader.TileMode.CLAMP);
                    mPaint.setShader(mShader);
                    // Worked example with height 60 and offset 4: linetop is 2, linebottom is 58,
                    // and radius is 29 after integer division. The arc fills the left half of the
                    // oval in (0, 2, 58, 58), and the rectangle spans x from 29 to the width minus
                    // 4.
                    int linetop = offset / 2;
                    int linebottom = height - linetop;
                    float radius = linebottom / 2;
                    canvas.drawArc(new RectF(0, linetop, linebottom, linebottom), 90, 180, true, mPaint);
                    canvas.drawRect(radius, linetop, width - offset, linebottom, mPaint);

            }else if (innerBgDrawable != null) {
                    mPaint.setXfermode(new PorterDuffXfermode(
                            PorterDuff.Mode.DST_OVER));
                    // Without colors, the inner background bitmap is laid under existing pixels at
                    // the same inset as the inner shape.
                    canvas.drawBitmap(drawableToBitmap(innerBgDrawable), outerDrawable == null ? 0
                            : mGradientStrokeWidth, outerDrawable == null ? 0
                            : mGradientStrokeWidth, mPaint);
            }
            return dst;
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // A GradientDrawable's intrinsic size is the size given by setSize in compose, so each
        // bitmap matches that size. It must be positive for createBitmap.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }





}
