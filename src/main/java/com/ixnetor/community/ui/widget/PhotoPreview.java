/*
 * Inflates an image and a loading mark and hands the image to a PhotoViewAttacher, which handles
 * zoom gestures. loadImage leaves the loading mark alone; callers show and hide it with
 * setLoadingImagVisiable.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.base.IBitmapListener;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.PhotoEntity;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One page of a photo preview: the photo, zoomable with pinch and double tap, and a loading mark
 * over it while it loads. A tap on the photo goes to the view's click listener.
 */
public class PhotoPreview extends FrameLayout {

    private final YzImageView imageView;
    private final View loadingView;
    private final PhotoViewAttacher attacher;

    public PhotoPreview(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_photo_preview, this, true);
        imageView = (YzImageView) findViewById(R.id.iv_photo);
        loadingView = findViewById(R.id.pb_loading);
        attacher = new PhotoViewAttacher(imageView);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Taps on the image go to the attacher, so the listener is also bridged as a view-tap
        // callback that reports this PhotoPreview as the clicked view. A null listener clears that
        // callback.
        super.setOnClickListener(l);
        attacher.setOnViewTapListener(l == null ? null : new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                l.onClick(PhotoPreview.this);
            }
        });
    }

    public void setLoadingImagVisiable(boolean visible) {
        loadingView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void loadImage(String url, IBitmapListener listener) {
        ImageLoaderHelper.getInstance().showBigImage(url, imageView, 0, listener);
        // update makes the attacher re-read the image view's current drawable and reset its zoom.
        attacher.update();
    }

    public void loadImage(PhotoEntity photo) {
        loadImage("file://" + photo.getOriginalPath(), null);
    }
}
