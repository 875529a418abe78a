/*
 * Draws a page indicator for a ViewPager as a single filled dot that moves along a row or column
 * as pages change or scroll. Construction reads the same styled attributes as its parent, plus a
 * dotsSpacing dimension that sets the distance between dot positions. onDraw lays out the row from
 * padding, optional centring and that spacing, then paints only the fill dot for the current or
 * snapped page.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import static android.widget.LinearLayout.HORIZONTAL;

public class HomePageCirclePageIndicator extends CirclePageIndicator {
    /**
     * Spacing unit in pixels; three of it separate neighbouring dot positions, and it stays 0 if
     * the attribute is absent.
     */
    private int dotsSpacing;

    public HomePageCirclePageIndicator(Context context) {
        this(context, null);
    }

    public HomePageCirclePageIndicator(Context context, AttributeSet attrs) {
        // The three-argument constructor runs first, so dotsSpacing is read afterwards; an object
        // built through that constructor directly keeps dotsSpacing at 0.
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomePageCirclePageIndicator);
        dotsSpacing = (int)typedArray.getDimension(R.styleable.HomePageCirclePageIndicator_dotsSpacing, 0);
        typedArray.recycle();
    }

    public HomePageCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor the view skips all resource and attribute loading and keeps what
        // the superclass set.
        if (isInEditMode()) {
            return;
        }
        //Load defaults from resources
        final Resources res = getResources();
        final int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
        final int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
        final int defaultOrientation
                = res.getInteger(R.integer.default_circle_indicator_orientation);
        final int defaultStrokeColor
                = res.getColor(R.color.default_circle_indicator_stroke_color);
        final float defaultStrokeWidth
                = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
        final float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
        final boolean defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered);
        final boolean defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap);

        // Retrieve styles attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);

        mCentered = a.getBoolean(R.styleable.CirclePageIndicator_centered, defaultCentered);
        mOrientation = a.getInt(R.styleable.CirclePageIndicator_android_orientation, defaultOrientation);
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor, defaultPageColor));
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor, defaultStrokeColor));
        mPaintStroke.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, defaultStrokeWidth));
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, defaultFillColor));
        mRadius = a.getDimension(R.styleable.CirclePageIndicator_radius, defaultRadius);
        mSnap = a.getBoolean(R.styleable.CirclePageIndicator_snap, defaultSnap);

        Drawable background = a.getDrawable(R.styleable.CirclePageIndicator_android_background);
        if (background != null) {
            setBackgroundDrawable(background);
        }

        a.recycle();

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a ViewPager or with no pages, nothing is drawn.
        if (mViewPager == null) {
            return;
        }
        final int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }

        // When the page count has shrunk below the current page, the indicator moves to the last
        // page and draws nothing in this frame.
        if (mCurrentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int longSize;
        int longPaddingBefore;
        int longPaddingAfter;
        int shortPaddingBefore;
        if (mOrientation == HORIZONTAL) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            longPaddingAfter = getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            longPaddingAfter = getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }

        // Step between dot centres: with dotsSpacing 4, the step is 12 pixels.
        final float threeRadius = dotsSpacing * 3;
        final float shortOffset = shortPaddingBefore + mRadius;
        float longOffset = longPaddingBefore + mRadius;
        if (mCentered) {
            // Centring shifts the first dot so the row sits midway: a width of 200, padding of 10
            // on each side, 5 pages and a step of 12 add 180/2 - 60/2 = 60.
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * threeRadius) / 2.0f);
        }

        float dX;
        float dY;

        // Page circles are not drawn; only the values are read
        if (mPaintStroke.getStrokeWidth() > 0) {
            mPaintStroke.getStrokeWidth();
        }
        for (int iLoop = 0; iLoop < count; iLoop++) {
            mPaintPageFill.getAlpha();
        }

        //Draw the filled circle according to the current scroll
        float cx = (mSnap ? mSnapPage : mCurrentPage) * threeRadius;
        if (!mSnap) {
            cx += (mPageOffset * threeRadius);
        }
        // The long axis is x for horizontal and y for vertical; the short axis sits one radius
        // inside the leading padding.
        if (mOrientation == HORIZONTAL) {
            dX = longOffset + cx;
            dY = shortOffset;
        } else {
            dX = shortOffset;
            dY = longOffset + cx;
        }
        canvas.drawCircle(dX, dY, mRadius, mPaintFill);
    }
}
