/*
 * Base for a picture-message view that inflates a subclass layout and wraps two children from it:
 * a ChatImageView for the picture and an image used as a failed/retry button. The setters pass the
 * progress percent, a combined bitmap and plain images on to the ChatImageView. They set its show
 * and combine flags together so the progress and plain-image modes stay apart. Subclasses supply
 * the layout and the reloading, destroyed and resending states.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

public abstract class BasePictureImageView extends RelativeLayout {

    protected ChatImageView mPicImage;
    protected ImageView mIvFailed;
    private Context context;

    public BasePictureImageView(Context context) {
        super(context);
        initView(context);
    }

    public BasePictureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The subclass layout must contain send_pic_image_iv as a ChatImageView and iv_failed as
        // an ImageView; otherwise the casts or the later calls on these fields fail.
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        mPicImage = (ChatImageView) findViewById(R.id.send_pic_image_iv);
        mIvFailed = (ImageView) findViewById(R.id.iv_failed);
    }

    /**
     * Called from the constructor, before subclass fields are assigned, so it should return a
     * constant resource id.
     */
    protected abstract int getLayout();

    public abstract void showReloading();

    public abstract void showDestroyed();

    public abstract void showResending();

    public void setPercent(float percent) {
        // Turns on both show and combine before passing the percent, so a view left in plain-image
        // mode by showImageResource switches back to progress mode.
        mPicImage.setShow(true);
        mPicImage.setCombine(true);
        mPicImage.setPercent(percent);
    }

    public void showPercent(boolean show) {
        mPicImage.setShow(show);
    }

    public void showImageResource(int id) {
        // Clears both flags and the background so only the given drawable is drawn, undoing the
        // setPercent and setCombineBitmap state.
        mPicImage.setCombine(false);
        mPicImage.setShow(false);
        mPicImage.setBackgroundResource(R.color.transparent);
        mPicImage.setImageResource(id);
    }

    public void setImageBackground(int id) {
        mPicImage.setBackgroundResource(id);
    }

    public void setCombineBitmap(Bitmap bitmap) {
        mPicImage.setCombine(true);
        mPicImage.setCombineImageBitmap(bitmap);
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        mIvFailed.setOnClickListener(listener);
    }

    public void setFailedButtonTag(Object tag) {
        mIvFailed.setTag(tag);
    }

    public ChatImageView getPicImage() {
        return mPicImage;
    }

    public void hideResending() {
        // GONE, unlike INVISIBLE, also removes the failed button from the layout.
        mIvFailed.setVisibility(GONE);
    }

}
