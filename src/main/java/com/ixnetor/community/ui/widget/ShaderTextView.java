/*
 * TextView whose text is painted with a vertical two-color gradient. The setters store the colors
 * and font, and onDraw builds a LinearGradient from them on the TextView's own Paint right before
 * the normal text drawing. A color of 0 on either end means no gradient is set up.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ixnetor.community.R;

public class ShaderTextView extends YzTextView {
    private LinearGradient mLinearGradient;
    private int mViewHeight;
    private Rect mTextRound = new Rect();
    /**
     * This is the TextView's own Paint from getPaint, so the typeface, size and shader set on it
     * change how super.onDraw draws the text.
     */
    private Paint mPaint;
    private int mStartColors = 0;
    private int mEndColors = 0;

    public ShaderTextView(Context context) {
        this(context, null);
    }

    public ShaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = getPaint();
    }


        /**
         * The gradient spans from y 0 to the measured height, so it follows the whole view rather
         * than the text bounds, and it is rebuilt on every draw.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            mViewHeight = getMeasuredHeight();
            String mTipString = getText().toString();
            mPaint.getTextBounds(mTipString, 0, mTipString.length(), mTextRound);
            if (mStartColors != 0 && mEndColors != 0) {
                mLinearGradient = new LinearGradient(0, 0, 0, mViewHeight, new int[]{mStartColors, mEndColors}, null, Shader.TileMode.REPEAT);
                mPaint.setShader(mLinearGradient);
            }
            super.onDraw(canvas);
        }

    /**
     * 设置渐变色
     *
     * @param startColor 开始颜色
     * @param endColor   结束颜色
     * @param blod       字体是否加粗
     */
    public void setColors(int startColor, int endColor, boolean blod) {
        mStartColors = startColor;
        mEndColors = endColor;
        if (blod) {
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mPaint.setTypeface(Typeface.DEFAULT);
        }
        // Also fixes the size at R.dimen.size_big_16sp, in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.size_big_16sp));
    }

    public void resetState(int startColor, int endColor) {
        mStartColors = startColor;
        mEndColors = endColor;
        mPaint.setTypeface(Typeface.DEFAULT);

        // Sets the size on the Paint directly rather than through setTextSize, so the TextView
        // does not request a new layout for it.
        mPaint.setTextSize(getResources().getDimensionPixelSize(
                R.dimen.size_normal_15sp));
    }

    /**
     * The same color at both ends gives a solid fill.
     */
    public void setColors(int color) {
        mStartColors = color;
        mEndColors = color;
    }
}
