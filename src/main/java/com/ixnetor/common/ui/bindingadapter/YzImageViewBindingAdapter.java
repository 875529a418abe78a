package com.ixnetor.common.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;

/**
 * Binding adapters of YzImageView.
 */
public class YzImageViewBindingAdapter {

    /**
     * Loads the image at url into the view, at the view's own size.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(YzImageView imageView, String url) {
        ImageLoaderHelper.getInstance().showFixImage(url, imageView, -1, -1);
    }

    /**
     * Starts the animation of the view's drawable (a frame animation, say) when true, stops it
     * when false.
     */
    @BindingAdapter("shiningFlag")
    public static void setShiningFlag(YzImageView imageView, boolean shining) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof Animatable) {
            if (shining) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }
}
