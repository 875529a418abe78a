/*
 * Draws a number and a shorter suffix along the top of a large circle so the text curves. compute
 * measures both strings, turns their widths into arc angles with angle = width / radius, shrinks
 * both paints when the total sweep exceeds maxAngle, and builds two arc paths centred on
 * centerAngle. onDraw reruns compute on every draw and shifts the canvas so the circle's centre
 * lines up with the view's horizontal middle. measure sizes the view from the same angles when the
 * parent does not fix its size, and setMultipleText restores the base text sizes so any shrink is
 * worked out afresh.
 */
package com.ixnetor.community.ui.biz.live.widget.boomPrize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.R;

/**
 * 沿圆弧绘制的中奖倍数文字
 */

public class RadianTextView extends View {
    /**
     * 文字
     */

    private Paint textPaint;
    /**
     * Arc for the number; rebuilt on every compute, starting at the left end of the whole sweep.
     */
    private Path textPath;

    private Paint extraPaint;
    private String extraText;
    /**
     * Arc for the suffix, placed at the right end of the sweep so the two strings read as one
     * line.
     */
    private Path extraPath;
    private Typeface extraTypeface;
    /**
     * Base suffix size, 2sp smaller than textSize; the paint's actual size may later be shrunk
     * below it.
     */
    private float extraTextSize;
    /**
     * 文字所占的最大角度
     */
    private float maxAngle = 18F;

    /**
     * 文字的中心点角度
     */
    private float centerAngle = 270;


    /**
     * Measured width in px, set during measuring; onDraw uses half of it to centre the circle.
     */
    private int mWidth;
    private int textWith;
    private int textHeight;
    private float textAngle;
    /**
     * Radius of the circle; every angle is a width divided by this, so a larger radius gives a
     * flatter arc.
     */
    private float mRadius;

    private int extraWith;
    private int extraHeight;
    private float extraTextAngle;

    private float textSize;
    private Context mContext;
    private String multipleText;
    /**
     * Total sweep in degrees of number plus suffix, used both to place the paths and to measure
     * the view.
     */
    private float angle;

    private boolean isFirst = true;

    public RadianTextView(Context context) {
        this(context, null);
    }

    public RadianTextView(Context context,
                          @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadianTextView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read by index, so these indices must follow the order of the
        // RadianTextView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadianTextView);
        multipleText = typedArray.getString(2);
        // With no radius attribute the radius is 600, so a 60px-wide string spans 0.1 rad, about
        // 5.7 degrees.
        mRadius = typedArray.getFloat(1, 600.0F);
        textSize = typedArray.getDimension(3, 40.0F);
        extraText = typedArray.getString(0);
        // An empty suffix attribute falls back to a fixed suffix string, so construction never
        // leaves the suffix empty.
        if (TextUtils.isEmpty(extraText)) {
            extraText = "\u500d";
        }

        // A null multipleText would fail in computeWith when its length is read, so it becomes an
        // empty string.
        if (TextUtils.isEmpty(multipleText)) {
            multipleText = "";
        }
        extraTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/yingliheiguiti.OTF");
        extraTextSize = textSize - DensityUtil.sp2px(mContext, 2);
        typedArray.recycle();
        initPaint();
        // compute runs once here so the angles exist before the first onMeasure uses them.
        compute();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // Width is measured first and stored in mWidth, which onDraw needs for centring.
        int measureWith = measure(widthMeasureSpec, true);
        mWidth = measureWith;
        int measureHeight = measure(heightMeasureSpec, false);
        setMeasuredDimension(measureWith, measureHeight);


    }


    private void initPaint() {

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);//抗锯齿
        // STROKE style draws only the outlines of the glyphs.
        textPaint.setStyle(Paint.Style.STROKE);//空心效果
        textPaint.setTextSize(textSize);//设置画笔的文字大小
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTextAlign(Paint.Align.LEFT);//画笔的对齐方式
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));//粗体

        extraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        extraPaint.setAntiAlias(true);
        extraPaint.setStyle(Paint.Style.STROKE);
        extraPaint.setTextSize(extraTextSize);//设置画笔的文字大小
        extraPaint.setColor(getResources().getColor(R.color.white));
        extraPaint.setTextAlign(Paint.Align.LEFT);//画笔的对齐方式
        extraPaint.setTypeface(extraTypeface);

    }


    /**
     * 计算文字中心点的角度和文字在圆弧上的长度
     */
    private void compute() {
        Rect textBounds = new Rect();
        computeWith(textBounds);

        //计算该段文字圆弧的角度  arc length L = R * angle
        textAngle = (float) Math.toDegrees(textWith / mRadius);
        angle = (float) Math.toDegrees((textWith + extraWith) / mRadius);
        extraTextAngle = (float) Math.toDegrees(extraWith / mRadius);
        Log.d("result", "isFirst :" + isFirst + ";angle :" + angle);
        // Past maxAngle both paints shrink by the ratio and then 2px more: angle 24 with max 18
        // gives v = 0.75, so a 40px text becomes 28px. The smaller size stays on the paints, so
        // the next compute measures the reduced text until setMultipleText resets it.
        if (angle > maxAngle) {
            isFirst = false;
            float v = maxAngle / angle;
            textPaint.setTextSize(textSize * v - 2);
            extraPaint.setTextSize(extraTextSize * v - 2);
        }

        textPath = new Path();
        // The oval is the circle's bounding box from (0,0), so its centre sits at (mRadius,
        // mRadius) before onDraw's translation.
        RectF oval = new RectF(0, 0, mRadius * 2, mRadius * 2);
        // Angle 270 is the top of the circle, since Android counts degrees clockwise from east;
        // with a sweep of 12 the number starts at 264 and spans textAngle.
        textPath.addArc(oval, centerAngle - angle / 2, textAngle);

        extraPath = new Path();
        // The suffix ends at centerAngle + angle / 2, the right end of the sweep, and starts
        // extraTextAngle before it.
        extraPath.addArc(oval, centerAngle + angle / 2 - extraTextAngle, extraTextAngle);


        // The angles feed measure, so a new layout pass is requested after they change.
        requestLayout();
    }

    private void computeWith(Rect textBounds) {

        textPaint.getTextBounds(multipleText, 0, multipleText.length(), textBounds);
        textWith = textBounds.width();
        // 2dp of spacing is added after the number only when a suffix exists.
        textWith += +DensityUtil.dp2px(mContext, TextUtils.isEmpty(extraText) ? 0 : 2);
        textHeight = textBounds.height();

        if (!TextUtils.isEmpty(extraText)) {
            extraPaint.getTextBounds(extraText, 0, extraText.length(), textBounds);
            extraWith = textBounds.width();
            extraWith += +DensityUtil.dp2px(mContext, 2);
            extraHeight = textBounds.height();
        } else {
            // With no suffix its width and height are zero, so the sweep equals textAngle.
            extraWith = 0;
            extraHeight = 0;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        compute();
        // Moving left by mRadius and right by half the width puts the circle's centre on the
        // view's middle; y stays 0, so the top of the circle touches the view's top edge.
        canvas.translate(-mRadius + mWidth / 2, 0);

        // A positive vertical offset moves glyphs from the path toward the circle's centre, so the
        // text sits under the arc line and inside the view.
        canvas.drawTextOnPath(multipleText, textPath, 0, textHeight, textPaint);
        // The suffix is pulled 2dp less far inward than its own height.
        canvas.drawTextOnPath(extraText, extraPath, 0, extraHeight - DensityUtil.dp2px(mContext, 2), extraPaint);
    }

    private int measure(int measureSpec, boolean isWith) {
        Log.d("result", "measure");
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWith ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {//精确值模式
            result = size;//直接取父容器建议的大小
        } else {
            if (isWith) {
                // Width is the chord of the sweep, 2R·cos(90 − angle/2), which equals
                // 2R·sin(angle/2); R 600 and angle 18 give about 188px before padding.
                result = (int) (mRadius * 2 * Math.cos(Math.toRadians(90 - angle / 2))) + padding;
            } else {
                // Height is the arc's rise on a radius reduced by the taller text, plus that text
                // height and padding, so the curved glyphs fit vertically.
                result = (int) ((mRadius - Math.max(textHeight, extraHeight)) * (1 - Math.cos(Math.toRadians((angle + extraTextAngle) / 2)))) + padding + Math.max(textHeight, extraHeight);
            }
            // Under wrap_content the parent's size caps the result; UNSPECIFIED keeps the computed
            // size.
            if (mode == MeasureSpec.AT_MOST) {//wrap_content时
                if (isWith) {
                    Log.d("result", "w:" + result);
                    // mWidth is also recorded in onMeasure for every mode.
                    mWidth = result = Math.min(result, size);
                } else {
                    result = Math.min(result, size);//必须取子View实际需要的值与父容器建议值得最小值
                }
            }
        }

        return result;
    }

    public String getMultipleText() {
        return multipleText;
    }

    /**
     * Resets the paints to the base sizes so a shrink left from an earlier, longer value is not
     * carried over; invalidate leads to onDraw, which recomputes the paths.
     */
    public void setMultipleText(String multipleText) {
        this.multipleText = multipleText;
        isFirst = true;
        if (textPaint != null && extraPaint!=null) {
            textPaint.setTextSize(textSize);
            extraPaint.setTextSize(extraTextSize);
        }
        invalidate();
    }

    /**
     * Only stores the suffix; it is measured and drawn when compute next runs in onDraw.
     */
    public void setExtraText(String extra) {
        this.extraText = extra;
    }
}
