/*
 * TextView that paints its text with a vertical gradient through any number of colors. The setters
 * store the color array and typeface, and onDraw turns them into a LinearGradient on the
 * TextView's Paint before the normal text drawing. A single color is widened to a pair so it still
 * forms a gradient.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.List;

public class ShaderTextViewByMoreColor extends YzTextView {
    private LinearGradient mLinearGradient;
    private int mViewHeight;
    private Rect mTextRound = new Rect();
    private Paint mPaint;
    /**
     * An asset path that can be passed as typefacePath to setColors.
     */
    public static final String FONT_MY_NAME = "fonts/myname.otf";
    private int[] colors;// 颜色数组

    public ShaderTextViewByMoreColor(Context context) {
        this(context, null);
    }

    public ShaderTextViewByMoreColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = getPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewHeight = getMeasuredHeight();
        String mTipString = getText().toString();
        mPaint.getTextBounds(mTipString, 0, mTipString.length(), mTextRound);
        // LinearGradient needs at least two colors, so {red} becomes {red, red}, a solid fill, and
        // the widened array is stored back in colors.
        if (colors != null && colors.length == 1) {
            colors = new int[]{colors[0], colors[0]};
        }
        if (colors != null && colors.length > 1) {
            // Null positions spread the colors evenly from the top to the measured height, so
            // three colors put the middle one at half height.
            mLinearGradient = new LinearGradient(0, 0, 0, mViewHeight,
                    colors, null, Shader.TileMode.REPEAT);
            mPaint.setShader(mLinearGradient);
        }

        super.onDraw(canvas);
    }

    /**
     * 设置颜色
     *
     * @param blod 字体是否加粗
     */
    public void setColors(boolean blod, String typefacePath, int... colors) {
        // Bold takes precedence over typefacePath; a non-empty path is loaded from the app assets;
        // otherwise the default face is used.
        this.colors = colors;
        if (blod) {
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (!TextUtils.isEmpty(typefacePath)) {
            Typeface mTypeface = Typeface.createFromAsset(getContext()
                    .getAssets(), typefacePath);
            mPaint.setTypeface(mTypeface);
        } else {
            mPaint.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setColors(List<Integer> colorList) {
        // A null or empty list leaves the earlier colors and typeface unchanged; otherwise the
        // Integer values are copied into a new array.
        if (colorList != null && colorList.size() > 0) {
            colors = new int[colorList.size()];
            for (int i = 0; i < colorList.size(); i++) {
                colors[i] = colorList.get(i);
            }
            mPaint.setTypeface(Typeface.DEFAULT);

            // 切换颜色后重新布局
            requestLayout();
        }

    }

}
