/*
 * Draws one bitmap many times, centred on each point of a PersonalGifBean's coordinate list.
 * setPictureData checks and stores the points, the bitmap and the caller's Paint, rotates the
 * bitmap once, and invalidates. onDraw then clears the canvas and stamps the bitmap at every
 * point. Nothing is drawn until setPictureData has supplied a bitmap.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.community.entity.PersonalGifBean;

import java.util.List;

public class ShowPersonalGifItemView extends View {

    /**
     * Starts as an empty bean, so it is not null before setPictureData is called.
     */
    private PersonalGifBean mPersonalGif;
    private Bitmap mBitmap;
    private Paint mPaint;

    public ShowPersonalGifItemView(Context context) {
        this(context, null);
    }

    public ShowPersonalGifItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowPersonalGifItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPersonalGif = new PersonalGifBean();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the canvas to transparent before the stamps are drawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawSomething(canvas);
    }

    private void drawSomething(Canvas canvas) {
        if (mPersonalGif == null || canvas == null || mBitmap == null) {
            return;
        }

        if (mPersonalGif != null && mPersonalGif.getList() != null && mPersonalGif.getList().size() == 0) {
            return;
        }

        List<List<Integer>> list = mPersonalGif.getList();
        for (List<Integer> integerList : list) {
            if (integerList != null) {
                // Index 0 is x and index 1 is y; subtracting half the size centres the bitmap, so
                // a 40x40 image at (100, 200) has its top-left corner at (80, 180).
                canvas.drawBitmap(mBitmap, integerList.get(0) - mBitmap.getWidth() / 2,
                        integerList.get(1) - mBitmap.getHeight() / 2, mPaint);
            }
        }
    }

    /**
     * 设置要绘制的图片数据
     * @param bean 绘制位置
     * @param thumb_image 要绘制的图片
     * @param paint 画笔
     * @param degree 图片旋转角度
     */
    public void setPictureData(PersonalGifBean bean, Bitmap thumb_image, Paint paint, int degree) {
        // Invalid input returns early and keeps the previously stored data.
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            return;
        }
        if(thumb_image == null || paint == null) {
            return;
        }
        mPersonalGif = bean;
        mBitmap = thumb_image;
        // The caller's Paint is kept by reference, so later changes to it affect drawing.
        mPaint = paint;
        mBitmap = rotateBitmap(mBitmap, degree);

        invalidate();
    }

    private Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // The rotation is applied through this matrix when the bitmap is created; at 90 degrees
        // the result has its width and height swapped, and the centring in drawSomething uses the
        // rotated size.
        matrix.setRotate(alpha);
        // 围绕原地进行旋转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM.equals(origin)) {
           return newBM;
        }
        return newBM;
    }
}
