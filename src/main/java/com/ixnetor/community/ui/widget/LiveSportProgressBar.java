/*
 * Draws the filled part of a contest bar as a gradient shape with a slanted right edge. progress
 * is the share of the width to fill and angle is the slant in degrees. Both come from styled
 * attributes, and setProgress and setLeading change the values and invalidate. On each draw,
 * computeWith rebuilds the path and gradient from the current size. It picks an orange fill on a
 * blue background when leading, and a blue fill on an orange background when not.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class LiveSportProgressBar extends View {
    private Paint extraPaint;
    private float progress;
    private float angle;
    private int mWidth;
    private int mHeigh;
    private Context mContext;
    private Path extraPath;
    /**
     * Radius of the rounded bottom-left corner: 3 dp converted to pixels.
     */
    private int radius = DensityUtil.dip2px(3);
    private boolean isLeading = true;


    public LiveSportProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs, defStyleAttr);
    }

    private void log(String result) {
        Log.d("result",result);
    }

    public LiveSportProgressBar(Context context) {
        this(context, null);
    }

    public LiveSportProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        // Attributes are read by index: index 1 is angle (default 15) and index 0 is progress
        // (default 0). The styleable's attribute order has to match these indexes.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LiveSportProgressBar);
        angle = typedArray.getFloat(1, 15);
        progress = typedArray.getFloat(0, 0);
        typedArray.recycle();
        initPaint();
    }

    public boolean isLeading() {
        return isLeading;
    }

    public void setLeading(boolean leading) {
        isLeading = leading;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    private void initPaint() {
        extraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        extraPaint.setAntiAlias(true);
        extraPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on every draw, so new sizes and progress values show with no extra
        // call.
        computeWith();
        canvas.drawPath(extraPath, extraPaint);
    }

    private void computeWith() {
        mWidth = getWidth();
        mHeigh = getHeight();
        LinearGradient mShader;
        extraPath = new Path();
        if (isLeading) {
            mShader = new LinearGradient(0, 0, mWidth * progress, mHeigh, getResources().getColor(R.color.orange_start),
                    getResources().getColor(R.color.orange_end), Shader.TileMode.CLAMP);
            // The background is the other side's color, so the unfilled part of the bar shows the
            // opponent.
            setBackgroundResource(R.drawable.bg_blue_live_progress);
        } else {
            mShader = new LinearGradient(0, 0, mWidth * progress, mHeigh, getResources().getColor(R.color.blue_start),
                    getResources().getColor(R.color.blue_end), Shader.TileMode.CLAMP);
            setBackgroundResource(R.drawable.bg_orange_live_progress);
        }

        extraPaint.setShader(mShader);
        // The top edge runs to width*progress plus half the slant offset tan(angle)*height. The
        // right edge then comes down while moving back by the full offset, so the slant is centred
        // on the progress point. For example, width 200, height 20, progress 0.5 and angle 15 give
        // an offset of about 5.36, so the top ends near x=102.7 and the bottom near x=97.3.
        extraPath.rLineTo((float) (mWidth * progress + Math.tan(Math.toRadians(angle)) * mHeigh / 2), 0);
        extraPath.rLineTo((float) (-Math.tan(Math.toRadians(angle)) * mHeigh), mHeigh);
        // The bottom edge stops at the radius. A quarter arc from 90° to 180°, inside the 2r
        // square at the bottom-left, rounds that corner, then the path returns to the origin.
        // Filling closes the shape.
        extraPath.lineTo(radius, mHeigh);
        Rect rect1 = new Rect(0, mHeigh - radius * 2, radius * 2, mHeigh);
        extraPath.addArc(new RectF(rect1), 90, 90);
        extraPath.lineTo(0, 0);


    }
}
