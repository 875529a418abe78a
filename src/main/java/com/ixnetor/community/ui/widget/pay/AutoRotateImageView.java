/*
 * Plays a timed flip animation on a drawable. startRotate resets the angle and start time, then
 * repeatRotate posts a step every 100 ms. Each step advances the angle and calls refreshView,
 * which turns the angle into a Camera rotation, bakes it into a new bitmap and shows it. Steps
 * stop once the elapsed time passes the configured duration.
 */
package com.ixnetor.community.ui.widget.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixnetor.community.R;

public class AutoRotateImageView extends ImageView {
    private int rotate_duration;
    /**
     * Source image for every frame. refreshView casts it to BitmapDrawable, so the styled drawable
     * must be a bitmap.
     */
    private Drawable rotate_image;
    private int rotate_speed;
    private int rotate_direction;

    public AutoRotateImageView(Context context) {
        this(context, null);
    }

    public AutoRotateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRotateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoRotateImageView);
        rotate_image = typedArray.getDrawable(2);
        rotate_speed = typedArray.getInteger(3, 6);//每次旋转的角度
        rotate_duration = typedArray.getInteger(1, 2000);//默认旋转两秒
        rotate_direction = typedArray.getInt(0, 0);//0 x 轴,1 y 轴,其他 z 轴
        typedArray.recycle();
    }

    public void startRotate() {
        // The time check in repeatRotate measures from the start time set here, and the angle
        // counts up from 0.
        degree = 0;
        startTime = (int) System.currentTimeMillis();
        repeatRotate();
    }

    private int startTime;//旋转开始时间

    public void repeatRotate() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                degree += rotate_speed;
                // The angle wraps to 0 on reaching 180. With the default step of 6 that happens
                // every 30 steps, about 3 s. The default 2000 ms run is roughly 20 steps, so it
                // ends near 120 degrees.
                if (degree >= 180) {
                    degree = 0;
                }
                refreshView(degree);
                int endTime = (int) System.currentTimeMillis();
                int time = endTime - startTime;
                // Uses <=, so one more step is posted when the elapsed time equals the duration
                // exactly.
                if (time <= rotate_duration) {
                    repeatRotate();
                }
            }
        }, 100);
    }

    /**
     * Static, so one angle counter is shared by every instance of this view.
     */
    private static int degree;

    public void refreshView(int rotateDegree) {
        Camera camera = new Camera();
        Bitmap bitmap = ((BitmapDrawable) rotate_image).getBitmap();
        camera.save();// 保存状态
        Matrix matrix = new Matrix();
        if (rotate_direction == 0) {
            camera.rotateX(rotateDegree);
        } else if (1 == rotate_direction) {
            camera.rotateY(rotateDegree);
        } else {
            camera.rotateZ(rotateDegree);// 沿Z轴旋转degrees度
        }
        camera.getMatrix(matrix);// 将旋转变换作用于matrix
        camera.restore();// 恢复
        // Cleared first so that a createBitmap failure leaves null here and the view keeps showing
        // its previous frame.
        newBit = null;
        try {
            newBit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IllegalArgumentException e) {

        }
        if (null != newBit) {//必须加入判断，否则bitmap可能为空
            setImageBitmap(newBit);
        }
    }

    private Bitmap newBit;
}
