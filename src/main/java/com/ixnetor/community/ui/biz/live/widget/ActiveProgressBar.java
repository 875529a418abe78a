/*
 * Shows a circular progress bar with a round image over it, both inflated from one layout and
 * driven through setBitmapProgress.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

public class ActiveProgressBar extends FrameLayout {
    private YzImageView iv_image;
    private SimpleCircleProgressBar circlebar;
    private Paint textPaint;

    public ActiveProgressBar(Context context) {
        super(context);
        init();
    }

    public ActiveProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called by both constructors; the progress bar and image are looked up by id in the inflated
     * layout, so the layout must contain both.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_active_progressbar, this);
        circlebar = (SimpleCircleProgressBar) findViewById(R.id.circlebar);
        iv_image = (YzImageView) findViewById(R.id.iv_image);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 8));
        textPaint.setColor(getResources().getColor(R.color.primary_color));
    }

    /**
     * 设置播放进度到该对象
     *
     * @param progress
     */
    public void setBitmapProgress(String imageUrl, int progress) {
        circlebar.setProgress(progress);
        // Progress always updates, but an empty URL leaves the current image in place; otherwise
        // the image is requested at 100 by 100 with a circular placeholder.
        if (!StringUtils.isEmpty(imageUrl))
            ImageLoaderHelper.getInstance().showFixImage(imageUrl, iv_image, 100, 100, R.mipmap.default_place_holder_circle);
    }


}
