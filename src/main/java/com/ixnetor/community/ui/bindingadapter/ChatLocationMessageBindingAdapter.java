/*
 * Shows every location message as the same rounded map icon taken from resources.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.ui.widget.FlexibleRoundedDrawable;

/**
 * 描述：用于单聊的地图消息处理
 */
public class ChatLocationMessageBindingAdapter {
    @BindingAdapter(value = "message", requireAll = false)
    public static void locationMessage(YzImageView yzImageView, SingleLocationMessage locationMessage) {
        // The bitmap is decoded from resources on every bind with no caching, and the rounded
        // drawable wraps it.
        Bitmap bitmap = BitmapFactory.decodeResource(ResourceUtils.getResource(), R.mipmap.icon_map);
        // The 15dp radius is converted using the view's own density, so at density 2.0 it becomes
        // 30 pixels; the 12 is passed on as given.
        FlexibleRoundedDrawable roundedDrawable = new FlexibleRoundedDrawable(bitmap, DensityUtil.dp2px(yzImageView.getContext(), 15), 12);
        yzImageView.setImageDrawable(roundedDrawable);

    }
}
