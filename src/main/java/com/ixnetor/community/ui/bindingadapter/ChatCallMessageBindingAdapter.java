package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.view.View;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * 描述：用于处理会话列表聊天对话框是否显示消息
 */
public class ChatCallMessageBindingAdapter {
    /**
     * Shows the text, and hides it only for an offline call message. The message must be non-null.
     */
    @BindingAdapter(value = {"message"}, requireAll = false)
    public static void setCallMessageIsRead(YzTextView yzTextView, BaseSingleMessage message) {
        int msgType = message.msgType;
        yzTextView.setVisibility(View.VISIBLE);
        // MSG_TYPE_VOICE_CALL is cast to a voice-call message and MSG_TYPE_VIDEO_CALL to a
        // video-call message, so msgType must match the subclass or the cast throws. Other types
        // leave the view visible.
        if (msgType == BaseSingleMessage.MSG_TYPE_VOICE_CALL) {
            SingleCallVoiceMessage singleCallVoiceMessage = (SingleCallVoiceMessage) message;
            // The comparison is against a localized string, so it holds only when the stored
            // context was written in the same language. A null context throws.
            if (singleCallVoiceMessage.context.equals(ResourceUtils.getString(R.string.recevie_no_online_message))) {
                yzTextView.setVisibility(View.GONE);
            }
        } else if (msgType == BaseSingleMessage.MSG_TYPE_VIDEO_CALL) {
            SingleCallVideoMessage singleCallVideoMessage = (SingleCallVideoMessage) message;
            if (singleCallVideoMessage.context.equals(ResourceUtils.getString(R.string.recevie_no_online_message))) {
                yzTextView.setVisibility(View.GONE);
            }
        }
    }
}
