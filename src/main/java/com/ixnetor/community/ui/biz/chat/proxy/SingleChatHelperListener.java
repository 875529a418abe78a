/*
 * Every content send method takes the message and the recipient id and reports its outcome through
 * SingleChatUtils.MessageSendResultCallback. sendCmdMessage takes only an int command type and a
 * recipient and has no callback, and isLoginSuccess answers synchronously with a boolean.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

import android.content.Context;

import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;

/**
 * What the single-chat IM client offers: init, command messages, each kind of message, and the login state.
 */
public interface SingleChatHelperListener {
    void init(Context context);

    void sendCmdMessage(int cmd_type, String toUser);

    void sendTextMsg(SingleTextMessage message_text, String toUser, SingleChatUtils.MessageSendResultCallback listener);

    void sendPicMsg(SinglePictureMessage message_img, String toUser, SingleChatUtils.MessageSendResultCallback listener);

    void sendCardMessage(SingleCardMessage message_card, String toUser, SingleChatUtils.MessageSendResultCallback listener);

    void sendGiftMessage(SingleGiftMessage message_gift, String toUser, SingleChatUtils.MessageSendResultCallback listener);

    void sendVoiceMsg(SingleVoiceMessage message_voice, String toUser, SingleChatUtils.MessageSendResultCallback listener);

    void sendLocationMsg(SingleLocationMessage message_location, String toUser, SingleChatUtils.MessageSendResultCallback listener);

    boolean isLoginSuccess();
}
