/*
 * Draws a flame-style badge holding a rank number, with the digits cut out of the bundled image
 * instead of painted over it. setRankNum stores the rank and invalidates; onDraw chooses text and
 * size, and compose builds a fresh bitmap with the text punched through. onMeasure fixes the view
 * to the image's size, whatever the parent allows.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.community.R;

public class HeatDegreeView extends View {

    private Paint textPaint;
    /**
     * The two offsets are fractions of the image size added to the centred text origin; onDraw
     * resets the vertical one on every draw, depending on the text.
     */
    private float TEXT_X_OFFSET = -0.04f;//-0.04
    private float TEXT_Y_OFFSET = 0.45f;//0.45
    /**
     * DST_OUT keeps the destination only where the source is transparent, so text drawn with it
     * erases the image's pixels and the digits show whatever is behind the view.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * Starts above 99, so the badge shows "99+" until setRankNum is called.
     */
    private int rankNum = 100;
    private Bitmap heatBitmap;

    public HeatDegreeView(Context context) {
        super(context);
        init();
    }

    public HeatDegreeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {

        heatBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_heat_degree);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(sp2px(7));
        textPaint.setColor(Color.RED);
        // The returned asset manager is not used; the typeface comes from the built-in bold face
        // instead.
        getContext().getAssets();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Rounds to the nearest pixel; for example 7sp at a scaled density of 3.0 gives 21.0 + 0.5,
     * which is cast down to 21.
     */
    private int sp2px(float spVal) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spVal * scale + 0.5f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap;
        // Three cases: above 99 shows "99+" in smaller 5sp type set slightly higher (0.4); 1 to 99
        // shows the number at 7sp; 0 or below draws an empty string, leaving the image uncut. The
        // inner "> 99" test can never be true here, because that case is already handled above.
        if (rankNum > 99) {
            textPaint.setTextSize(sp2px(5));
            TEXT_Y_OFFSET = 0.4f;
            bitmap = compose("99+");
        } else {
            TEXT_Y_OFFSET = 0.45f;
            textPaint.setTextSize(sp2px(7));
            if (rankNum > 99 || rankNum <= 0) {
                bitmap = compose("");
            } else {
                bitmap = compose(rankNum + "");
            }

        }
        canvas.drawBitmap(bitmap, 0, 0, null);

    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
        invalidate();
    }

    /**
     * The text is centred using its measured bounds and then shifted by the offset fractions; for
     * example, a 60px image with 20px-wide text gives left = 20, plus 60 × -0.04 = -2.4, so the
     * text starts at x = 17.6. The top value is used as the baseline, so the 0.45 offset pushes
     * the glyphs down into the middle of the image.
     */
    private Bitmap compose(String text) {
        // 绘制文字的高度在bitmap的中心位置
        Rect textTargetRect = getTextRect(text);
        int left = (heatBitmap.getWidth() - textTargetRect.width()) / 2;
        int top = (heatBitmap.getHeight() - textTargetRect.height()) / 2;
        // The xfermode is cleared before drawing the base image and set just before the text, so
        // only the text erases.
        textPaint.setXfermode(null);
        Bitmap target = Bitmap.createBitmap(heatBitmap.getWidth(),
                heatBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);

        // 先画底图
        canvas.drawBitmap(heatBitmap, 0f, 0f, null);
        textPaint.setXfermode(xfermode); // 设置为挖空底图中的相应文字
        canvas.drawText(text, 0, text.length(), left + (heatBitmap.getWidth() * TEXT_X_OFFSET), top + (heatBitmap.getHeight() * TEXT_Y_OFFSET), textPaint);
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the measured size after super, so layout params cannot stretch or shrink the
        // bitmap area.
        setMeasuredDimension(heatBitmap.getWidth(), heatBitmap.getHeight());
    }

    private Rect getTextRect(String text) {
        Rect rect = new Rect();
        // 返回包围整个字符串的最小的一个Rect区域
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
