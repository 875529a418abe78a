/*
 * Shows a placeholder image inside text and swaps in a remote image once it loads. getDrawable
 * starts a Glide request for the URL at original size with no disk cache. The callback wraps the
 * bitmap, sizes it, writes it into ImageSpan's private drawable field by reflection and resets the
 * TextView's own text so the span is measured and drawn again. setDrawableSize, the callback and
 * getDrawable share the width and height fields, where zero means not yet known.
 */
package com.ixnetor.community.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;

import java.lang.reflect.Field;

public class UrlImageSpan extends ImageSpan {

    /**
     * The load callback fills any side still at zero from the image's intrinsic size, and
     * getDrawable forces bounds only once both sides are non-zero.
     */
    protected int mDrawableWidth = 0;
    protected int mDrawableHeight = 0;

    private String mUrl;
    private Drawable mHolderDrawable;
    private Drawable mLoadedDrawable;
    private TextView mTextView;
    private boolean picShowed;

    public UrlImageSpan(Drawable d) {
        super(d);
    }

    /**
     * ImageSpan gets the holder resource and returns it from super.getDrawable until the load
     * finishes; the TextView supplies resources and is refreshed when the bitmap arrives.
     */
    public UrlImageSpan(TextView textView, int holderDrawableRes, String url) {
        super(textView.getContext(), holderDrawableRes);
        mUrl = url;
        mTextView = textView;
        mHolderDrawable = textView.getContext().getResources().getDrawable(holderDrawableRes);
    }

    /**
     * Call this before the image arrives to fix its size; a side left at zero is taken from the
     * image, so setDrawableSize(40, 0) with a 60 by 30 image gives 40 by 30 bounds.
     */
    public void setDrawableSize(int width, int height) {
        mDrawableWidth = width;
        mDrawableHeight = height;
    }

    @Override
    public Drawable getDrawable() {
        // picShowed is set once the loaded image is in place, so every call before then starts
        // another Glide request.
        if (!picShowed) {
            final BitmapTypeRequest<String> request = Glide.with(YzApplication.context).load(mUrl).asBitmap();
            request.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                        glideAnimation) {
                    long beginTime = System.currentTimeMillis();
                    try {
                        // With density 320 on the bitmap, BitmapDrawable scales its intrinsic size
                        // by screen density over 320, so a 640 pixel wide bitmap on a 480 dpi
                        // screen reports 960.
                        resource.setDensity(320);
                        BitmapDrawable drawable = new BitmapDrawable(mTextView.getResources(), resource);
                        LogUtils.debug("------------UrlImageSpan----------width-----  = " + drawable.getIntrinsicWidth() + "----width---" + drawable.getBitmap());
                        if (mDrawableWidth == 0) {
                            mDrawableWidth = drawable.getIntrinsicWidth();
                        }
                        if (mDrawableHeight == 0) {
                            mDrawableHeight = drawable.getIntrinsicHeight();
                        }
                        drawable.setBounds(0, 0, mDrawableWidth, mDrawableHeight);
                        mLoadedDrawable = drawable;
                        // Swap the loaded bitmap into ImageSpan and drop the cached drawable reference
                        Field mDrawable = ImageSpan.class.getDeclaredField("mDrawable");
                        mDrawable.setAccessible(true);
                        mDrawable.set(UrlImageSpan.this, drawable);

                        Field mDrawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                        mDrawableRef.setAccessible(true);
                        mDrawableRef.set(UrlImageSpan.this, null);

                        picShowed = true;
                        // Setting the same text again makes the TextView lay out and draw its
                        // spans anew, which calls getDrawable and now gets the loaded image.
                        mTextView.setText(mTextView.getText());

                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                        // If the fields are not found, getDrawable still returns the loaded image
                        // through mLoadedDrawable, so the view is refreshed the same way.
                        picShowed = true;
                        mTextView.setText(mTextView.getText());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    LogUtils.i("imageSpan耗时：" + (System.currentTimeMillis() - beginTime));
                }
            });
        }
        // This is the holder drawable until the image has loaded. Bounds are forced only once both
        // dimensions are known.
        Drawable drawable = mLoadedDrawable != null ? mLoadedDrawable : super.getDrawable();
        if (mDrawableWidth != 0 && mDrawableHeight != 0) {
            drawable.setBounds(0, 0, mDrawableWidth, mDrawableHeight);
        }
        return drawable;
    }

}
