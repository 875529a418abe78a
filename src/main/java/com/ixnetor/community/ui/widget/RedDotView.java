/*
 * Shows a content view with a small badge (the dot) pinned to one of its four corners, optionally
 * showing a count. Measurement sizes this layout from the content and dot sizes, and layout places
 * both children using those measured values. In rect style, the dot's centre sits on the content's
 * bounding corner. In oval style, the dot's centre sits on the content's inscribed circle at a set
 * angle. The onMeasure pass stores radii and offsets in fields that the next onLayout pass reads,
 * so layout depends on measurement having run first.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

/**
 * The content is the first child and the dot is the second child, either inflated or created in
 * code.
 */
public class RedDotView extends RelativeLayout {

    /**
     * Selects which position calculation onMeasure and calculatePos use; other values give a zero
     * measured size and leave positions unchanged.
     */
    public static final int STYLE_RECT = 0;
    public static final int STYLE_OVAL = 1;

    private int style;

    /**
     * These values match the cases of both switches on corner; calculateRectPos uses the literals
     * 0 to 3 for the same corners.
     */
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private int corner;
    private Context context;
    private View redDot;
    private View contentView;
    private int redDotLeft;
    private int redDotTop;
    private int redDotRadius;

    private int contentLeft;
    private int contentTop;
    /**
     * These are the content circle radius, the dot radius and the dot centre's offsets from the
     * content centre. onMeasure writes them and calculateOvalPos reads them.
     */
    private int radius1;
    private int radius2;
    private int rcos;
    private int rsin;
    /**
     * The angle is in degrees, measured from the horizontal through the content centre, and it
     * defaults to 45.
     */
    private float angle;

    public RedDotView(Context context) {
        super(context);
        init(context);
        addView(redDot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public RedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Attributes are read by styleable index; the text colour, size and background are applied
        // to the built-in TextView dot.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RedDotView);
        corner = a.getInt(2, RIGHT_TOP);
        int textColor = a.getColor(6, Color.WHITE);
        ((TextView) redDot).setTextColor(textColor);
        int textSize = a.getDimensionPixelSize(7, 12);
        ((TextView) redDot).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setRedCount(a.getInteger(4, 0));
        Drawable background = a.getDrawable(3);
        if (background == null) {
            background = context.getResources().getDrawable(R.drawable.shape_circle_white_red);
        }
        ViewCompat.setBackground(redDot, background);
        redDotRadius = a.getDimensionPixelSize(5, DensityUtil.dip2px(context, 20f));
        // This call runs after the attribute count is applied, so it leaves the dot hidden.
        setRedCount(0);
        style = a.getInt(8, STYLE_RECT);
        angle = a.getFloat(0, 45f);
        a.recycle();
    }

    private void init(Context context) {
        this.context = context;
        redDot = new TextView(context);
        ((TextView) redDot).setGravity(Gravity.CENTER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        View dotView = getChildAt(1);
        if (contentView == null) {
            contentView = new TextView(context);
            contentView.setBackgroundResource(R.mipmap.btn_send_newer_hongbao);
            ((TextView) contentView).setText("发送新人红包");
            addView(contentView);
        }
        if (dotView != null) {
            redDot = dotView;
        } else {
            LayoutParams params = new LayoutParams(redDotRadius, redDotRadius);
            addView(redDot, params);
        }
    }

    /**
     * The view is inserted at index 0 so it is first among the children.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
        addView(contentView, 0);
    }

    /**
     * Zero hides the dot with GONE and any other value shows it as text. Calls do nothing when the
     * dot is an inflated view that is not a TextView.
     */
    public void setRedCount(int count) {
        if (redDot instanceof TextView) {
            if (count == 0) {
                redDot.setVisibility(View.GONE);
            } else {
                redDot.setVisibility(View.VISIBLE);
                ((TextView) redDot).setText(String.valueOf(count));
            }
        }
    }

    public void setRedDotVisible(int visible) {
        redDot.setVisibility(visible);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent pass measures the children first, so their measured sizes are valid below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        // Example: content 100x40 with a 20x20 dot gives 110x50, leaving half the dot's width and
        // height outside the content.
        if (style == STYLE_RECT) {
            int left = contentView.getMeasuredWidth();
            width = left + redDot.getMeasuredWidth() / 2;
            int top = contentView.getMeasuredHeight();
            height = top + redDot.getMeasuredHeight() / 2;
        } else if (style == STYLE_OVAL) {
            WindowManager wmManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wmManager.getDefaultDisplay().getMetrics(metrics);
            float density = metrics.density;
            int min = Math.min(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            // Example: 100x100 content, 20x20 dot, angle 45: radius1 50, radius2 10, rcos and rsin
            // are both 35 after truncation, and the width is max(100, 95) = 100.
            radius1 = min / 2;
            radius2 = Math.min(redDot.getMeasuredWidth(), redDot.getMeasuredHeight()) / 2;
            // offset of the dot's centre on the content's circle at the given angle
            rcos = (int) (radius1 * Math.cos(Math.toRadians(angle)));
            rsin = (int) (radius1 * Math.sin(Math.toRadians(angle)));
            // The layout grows past the content only when the dot's far edge lies beyond the
            // content's square. With angle 0, the width becomes max(100, 110) = 110.
            width = Math.max(min, radius1 + rcos + radius2);
            height = Math.max(min, radius1 + rsin + radius2);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are repositioned on every layout pass. Coordinates start at 0,0
        // because child positions are relative to this view.
        calculatePos(0, 0);
        contentView.layout(contentLeft, contentTop, contentLeft + contentView.getMeasuredWidth(), contentTop + contentView.getMeasuredHeight());
        redDot.layout(redDotLeft, redDotTop, redDotLeft + redDot.getMeasuredWidth(), redDotTop + redDot.getMeasuredHeight());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection is forwarded so the content's state-dependent drawables follow this view.
        contentView.setSelected(selected);
    }

    private void calculatePos(int x, int y) {
        if (style == STYLE_RECT) {
            calculateRectPos(x, y);
        } else if (style == STYLE_OVAL) {
            calculateOvalPos(x, y);
        }
    }

    /**
     * Example for case 1, with the 110x50 size from above: the dot starts at (90,0) and the
     * content at (0,10), so the dot centre (100,10) is the content's top-right corner. Case 3 uses
     * the measured size alone and ignores x and y.
     */
    private void calculateRectPos(int x, int y) {
        switch (corner) {
            case 0:
                redDotLeft = x;
                redDotTop = y;
                contentLeft = x + redDot.getMeasuredWidth() / 2;
                contentTop = y + redDot.getMeasuredHeight() / 2;
                break;
            case 1:
                redDotLeft = getMeasuredWidth() + x - redDot.getMeasuredWidth();
                redDotTop = y;
                contentLeft = x;
                contentTop = y + redDot.getMeasuredHeight() / 2;
                break;
            case 2:
                redDotLeft = x;
                redDotTop = getMeasuredHeight() + y - redDot.getMeasuredHeight();
                contentLeft = x + redDot.getMeasuredWidth() / 2;
                contentTop = y;
                break;
            case 3:
                redDotLeft = getMeasuredWidth() - redDot.getMeasuredWidth();
                redDotTop = getMeasuredHeight() - redDot.getMeasuredHeight();
                contentLeft = x;
                contentTop = y;
                break;
            default:
                break;
        }
    }

    /**
     * Each corner chooses its placement by comparing the measured width with the content width.
     * When they are equal, the dot is centred on the circle; otherwise it is pushed into that
     * corner of the enlarged box.
     */
    private void calculateOvalPos(int x, int y) {
        switch (corner) {
            case LEFT_TOP:
                if (getMeasuredWidth() == contentView.getMeasuredWidth()) {
                    redDotLeft = x + radius1 - rcos - radius2;
                    redDotTop = y + radius1 - rsin - radius2;
                    contentLeft = x;
                    contentTop = y;
                } else {
                    redDotLeft = x;
                    redDotTop = y;
                    contentLeft = getMeasuredWidth() - contentView.getMeasuredWidth();
                    contentTop = getMeasuredHeight() - contentView.getMeasuredHeight();
                }
                break;
            case RIGHT_TOP:
                if (getMeasuredWidth() == contentView.getMeasuredWidth()) {
                    // Example: 100x100 content, 45 degrees, dot left 50+35-10 = 75 and top
                    // 50-35-10 = 5, so the dot centre (85,15) lies 35 right and 35 up from the
                    // content centre.
                    redDotLeft = x + radius1 + rcos - radius2;
                    redDotTop = y + radius1 - rsin - radius2;
                    contentLeft = x;
                    contentTop = y;
                } else {
                    // Example: with angle 0 and a measured size of 110x100, the dot starts at
                    // (90,0) and the content at (0,0).
                    redDotLeft = getMeasuredWidth() + x - redDot.getMeasuredWidth();
                    redDotTop = y;
                    contentLeft = x;
                    contentTop = y + getMeasuredHeight() - contentView.getMeasuredHeight();
                }
                break;
            case LEFT_BOTTOM:
                if (getMeasuredWidth() == contentView.getMeasuredWidth()) {
                    redDotLeft = x + radius1 - rcos - radius2;
                    redDotTop = y + radius1 + rsin - radius2;
                    contentLeft = x;
                    contentTop = y;
                } else {
                    redDotLeft = x;
                    redDotTop = getMeasuredHeight() + y - redDot.getMeasuredHeight();
                    contentLeft = getMeasuredWidth() - contentView.getMeasuredWidth();
                    contentTop = y;
                }
                break;
            case RIGHT_BOTTOM:
                if (getMeasuredWidth() == contentView.getMeasuredWidth()) {
                    redDotLeft = x + radius1 + rcos - radius2;
                    redDotTop = y + radius1 + rsin - radius2;
                    contentLeft = x;
                    contentTop = y;
                } else {
                    redDotLeft = getMeasuredWidth() + x - redDot.getMeasuredWidth();
                    redDotTop = getMeasuredHeight() + y - redDot.getMeasuredHeight();
                    contentLeft = x;
                    contentTop = y;
                }
                break;
        }
    }
}
