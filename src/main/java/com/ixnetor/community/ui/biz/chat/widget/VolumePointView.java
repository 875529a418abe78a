/*
 * Draws a filled orange circle of a fixed dp size and flies the view from a start point to an end
 * point along a quadratic Bézier curve. The curve's control point sits halfway across and 100 dp
 * above the start. startBeizerAnimation needs both points set first; it animates a Point through
 * BezierEvaluator, and each update moves the view with setX and setY. A per-view start delay can
 * stagger several such views, and OnAnimationListener is told when the flight ends.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class VolumePointView extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener {
    protected Paint mPaint4Circle;
    protected int radius;
    protected int mViewSize;
    /**
     * Start and end of the flight as passed to setX/setY; startBeizerAnimation does nothing while
     * either is null.
     */
    protected Point startPosition;
    protected Point endPosition;
    /**
     * Start delay in ms; only the values listed in setDelayStart take effect.
     */
    protected int mDelayStart;
    protected Context mContext;


    public VolumePointView(Context context, int size, int delayStart, OnAnimationListener onAnimationListener) {
        this(context, null, size, delayStart, onAnimationListener);
    }


    public VolumePointView(Context context, @Nullable AttributeSet attrs, int size, int delayStart, OnAnimationListener onAnimationListener) {
        this(context, attrs, 0, size, delayStart, onAnimationListener);
    }

    private List<Point> mPoints = new ArrayList<>();
    private OnAnimationListener mOnAnimationListener;

    public VolumePointView(Context context, @Nullable AttributeSet attrs, int defStyle, int size, int delayStart, OnAnimationListener onAnimationListener) {
        super(context, attrs, defStyle);
        mContext = context;
        // A null listener leaves mOnAnimationListener null, and the end callback is then skipped.
        if (onAnimationListener != null) {
            mOnAnimationListener = onAnimationListener;
        }
        mViewSize = size;
        mDelayStart = delayStart;
        mPaint4Circle = new Paint();
        mPaint4Circle.setColor(Color.parseColor("#fd7012"));//设置画笔的颜色
        mPaint4Circle.setAntiAlias(true);
    }

    public void setStartPosition(Point startPosition) {
        // Shifts the given Point up by 10 px in place, so the caller's object changes too.
        startPosition.y = startPosition.y - 10;
        this.startPosition = startPosition;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    /**
     * 返回二阶贝塞尔曲线（一个控制点）的插值
     */
    public class BezierEvaluator implements TypeEvaluator<Point> {
        private Point controllPoint;

        public BezierEvaluator(Point controllPoint) {
            this.controllPoint = controllPoint;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // Quadratic Bézier B(t) = (1-t)^2 P0 + 2t(1-t) C + t^2 P1, truncated to int. At t =
            // 0.5 the point is a quarter start, half control and a quarter end. t is the fraction
            // after the interpolator.
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controllPoint.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controllPoint.y + t * t * endValue.y);
            return new Point(x, y);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Ignores the parent's measure specs: both sides are mViewSize dp, and the radius is half
        // of that so the circle fills the square.
        int viewWidthHeightPx = (int) convertDpToPixel(mViewSize, mContext);

        setMeasuredDimension(viewWidthHeightPx, viewWidthHeightPx);
        radius = viewWidthHeightPx / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before the text view's own content, so any text appears on top.
        canvas.drawCircle(this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2, radius, mPaint4Circle);
        super.onDraw(canvas);
    }

    public void startBeizerAnimation() {

        if (startPosition == null || endPosition == null)
            return;
        // Placing the control point 100 dp above the start makes the path arc upward before coming
        // down to the end.
        Point controlPoint = new Point((startPosition.x + endPosition.x) / 2, (int) (startPosition.y - convertDpToPixel(100, mContext)));

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controlPoint), startPosition, endPosition);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mOnAnimationListener != null) {
                    mOnAnimationListener.animationEnd();
                }
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        setDelayStart(valueAnimator);
        valueAnimator.start();

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point position = (Point) animation.getAnimatedValue();
        setX(position.x);
        setY(position.y);
        invalidate();
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // densityDpi over 160 gives the scale factor, e.g. 480 dpi turns 10 dp into 30 px.
        return dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    public interface OnAnimationListener {
        void animationEnd();
    }


    /**
     * Maps only the listed values to the same delay in ms; any other value leaves the animator's
     * delay unchanged.
     */
    private void setDelayStart(ValueAnimator animation) {
        switch (mDelayStart) {
            case 0:
                animation.setStartDelay(0);
                break;
            case 30:
                animation.setStartDelay(30);
                break;
            case 60:
                animation.setStartDelay(60);
                break;
            case 90:
                animation.setStartDelay(90);
                break;
            case 120:
                animation.setStartDelay(120);
                break;
            case 150:
                animation.setStartDelay(150);
                break;
            case 170:
                animation.setStartDelay(170);
                break;
            case 190:
                animation.setStartDelay(190);
                break;
            case 210:
                animation.setStartDelay(210);
                break;
        }
    }

    /**
     * Removes the given view from this view's parent, which must be a ViewGroup, so this view has
     * to be attached when this is called.
     */
    public void clearAnimation(VolumePointView view) {
        ViewGroup parent = (ViewGroup) this.getParent();
        parent.removeView(view);
    }
}
