/*
 * Formats a message's time field into readable text through DateUtils and puts it in a text view.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.common.util.DateUtils;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * 描述：用于处理聊天消息的时间显示
 */
public class ChatTimeMessageBindingAdapter {
    @BindingAdapter(value = {"message"}, requireAll = false)
    public static void setTimeItem(YzTextView chatTimeTv, BaseMessage singleBaseMessage) {
        // The message must be non-null, and the wording comes wholly from DateUtils.
        String dateText = DateUtils.formatToReadableDateText(singleBaseMessage.time);
        chatTimeTv.setText(dateText);
    }
}
