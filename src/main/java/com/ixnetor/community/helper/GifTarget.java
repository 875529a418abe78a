/*
 * A Glide target that receives a decoded GIF, takes its raw bytes, and rebuilds them as an
 * android-gif-drawable GifDrawable shown in a GifImageView. The view's tag is set to the url at
 * construction and checked when the image arrives, so a result for a url the view no longer shows
 * is dropped. The autoPlay flag decides whether the new drawable is left playing or stopped.
 */
package com.ixnetor.community.helper;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

/**
 * Describe :gif 显示。
 */
public class GifTarget extends SimpleTarget<GifDrawable> {

    private GifImageView gifView;
    private String url;
    private boolean autoPlay;

    public GifTarget(GifImageView gifView, String url,boolean autoPlay) {
        this.gifView = gifView;
        this.url = url;
        this.autoPlay= autoPlay;
        // A later GifTarget for the same view overwrites this tag, which makes any older target's
        // result fail the check in onResourceReady.
        gifView.setTag(url);
    }

    @Override
    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> glideAnimation) {
        // 这里要判断一次tag，以防ITEM复用。
        if (gifView.getTag() != null && gifView.getTag().equals(url)) {
            // The drawable is rebuilt from the bytes returned by getData. If decoding throws
            // IOException, the trace is printed and the view keeps its previous image.
            if (resource != null && resource.getData() != null) {
                try {
                    pl.droidsonroids.gif.GifDrawable gifDrawable   = new pl.droidsonroids.gif.GifDrawable(resource.getData());
                    gifView.setImageDrawable(gifDrawable);

                    // When autoPlay is false, the animation is stopped right after the drawable is
                    // set, so the GIF stays still.
                    if (!autoPlay){
                        gifDrawable.stop();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
