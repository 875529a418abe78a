package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

/**
 * The picture of a chat picture message with its resend button. Type 0 is a picture the user sent
 * (resend button on its left), 1 a received one (button on its right).
 */
public class ChatPictureImageView extends BasePictureImageView {

    private View reloadView;

    public ChatPictureImageView(Context context) {
        super(context);
        init();
    }

    public ChatPictureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        reloadView = findViewById(R.id.iv_reload);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_chat_picture_image;
    }

    public void setType(int type) {
        RelativeLayout.LayoutParams failed = (RelativeLayout.LayoutParams) mIvFailed.getLayoutParams();
        RelativeLayout.LayoutParams picture = (RelativeLayout.LayoutParams) mPicImage.getLayoutParams();
        failed.removeRule(RelativeLayout.LEFT_OF);
        failed.removeRule(RelativeLayout.RIGHT_OF);
        picture.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        picture.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (type == 0) {
            picture.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            failed.addRule(RelativeLayout.LEFT_OF, R.id.send_pic_image_iv);
        } else {
            picture.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            failed.addRule(RelativeLayout.RIGHT_OF, R.id.send_pic_image_iv);
        }
        mIvFailed.setLayoutParams(failed);
        mPicImage.setLayoutParams(picture);
    }

    /** The picture waits to be loaded again: a reload mark lies over it. */
    @Override
    public void showReloading() {
        reloadView.setVisibility(VISIBLE);
        showPercent(false);
    }

    /** The picture is gone (expired or deleted). */
    @Override
    public void showDestroyed() {
        reloadView.setVisibility(GONE);
        showImageResource(R.mipmap.icon_picture_no);
    }

    @Override
    public void showResending() {
        reloadView.setVisibility(GONE);
        mIvFailed.setVisibility(VISIBLE);
    }

    @Override
    public void hideResending() {
        super.hideResending();
        reloadView.setVisibility(GONE);
    }
}
