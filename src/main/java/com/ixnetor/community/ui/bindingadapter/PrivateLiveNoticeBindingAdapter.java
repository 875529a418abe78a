/*
 * Loads the face image of a private-live message into an image view through ImageLoaderHelper.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.util.UiTool;

public class PrivateLiveNoticeBindingAdapter {
    @BindingAdapter(value = {"message"}, requireAll = false)
    public static void loadPrivateMessage(YzImageView yzImageView, SinglePrivateLiveMessage message) {
        // The face value first goes through UiTool.getSrcPic and is then shown at a fixed 100 by
        // 100 with icon_placeholder_face as the placeholder. The message must be non-null.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(message.face), yzImageView, 100, 100, R.mipmap.icon_placeholder_face);
    }
}
