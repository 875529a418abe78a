package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;

/**
 * The app's image view. ImageLoaderHelper loads into it with Glide, shaping the image by the
 * view's settings: a circle, rounded corners, and the placeholders to show while loading.
 */
public class YzImageView extends AppCompatImageView {

    private boolean asCircle;
    private int roundRadius;
    /** Placeholder resource while loading, -1 for the loader's default. */
    private int placeholderImage = -1;
    /** Placeholder of a circle view, -1 for the loader's default circle one. */
    private int otherCircleHolder = -1;

    public YzImageView(Context context) {
        super(context);
    }

    public YzImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YzImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAsCircle() {
        return asCircle;
    }

    public void setAsCircle(boolean asCircle) {
        this.asCircle = asCircle;
    }

    /**
     * Corner radius in pixels, 0 for square corners.
     */
    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public int getPlaceholderImage() {
        return placeholderImage;
    }

    public void setPlaceholderImage(int placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public int getOtherCircleHolder() {
        return otherCircleHolder;
    }

    public void setOtherCircleHolder(int otherCircleHolder) {
        this.otherCircleHolder = otherCircleHolder;
    }

    /**
     * The scale type the loaded image is shown with.
     */
    public ScaleType getActualImageScaleType() {
        return getScaleType();
    }
}
