/*
 * Binds a single-chat message to an avatar image and switches it to the icon_kefu mipmap when the
 * sender uid is official.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.util.YzBusinessUtils;

/**
 * 描述：客服聊天列表头像
 */
public class ChatByCustomerBindingAdapter {
    @BindingAdapter(value = {"message"}, requireAll = false)
    public static void setCustomerFace(YzImageView yzImageView, BaseSingleMessage singleMessage) {
        // The message must be non-null, and other senders leave the current image untouched.
        if (YzBusinessUtils.isOfficialUid(singleMessage.fromUid)) {
            yzImageView.setImageResource(R.mipmap.icon_kefu);
        }
    }
}
