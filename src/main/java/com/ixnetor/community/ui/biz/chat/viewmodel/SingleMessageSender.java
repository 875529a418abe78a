/*
 * A process-wide singleton that forwards each kind of single-chat message to the helper from
 * SingleChatUtils.instance(). Text, voice, card, location and gift sends all report to one shared
 * listener field, so a screen that sets it replaces the earlier screen's listener. Picture sends
 * take their own listener on each call. isLoginSuccess only asks the helper.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatHelperListener;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;

/**
 * Sends single-chat messages through the IM client. The results of the two-argument sends go to the
 * listener the chat screen has set at the time of sending.
 */
public class SingleMessageSender {

    /**
     * 单聊消息发送结果回调
     */
    public interface MessageSendResultListener extends SingleChatUtils.MessageSendResultCallback {
    }

    /**
     * Built lazily by getInstance, which takes the class lock only while the instance is still
     * null.
     */
    private static SingleMessageSender sInstance;

    /**
     * Taken once when the sender is built, so every send goes through the same helper.
     */
    private final SingleChatHelperListener chatHelper = SingleChatUtils.instance();
    /**
     * Read at the moment of each send; if no screen has set it, null is handed to the helper.
     */
    private MessageSendResultListener listener;

    public static SingleMessageSender getInstance() {
        if (sInstance == null) {
            synchronized (SingleMessageSender.class) {
                if (sInstance == null) {
                    sInstance = new SingleMessageSender();
                }
            }
        }
        return sInstance;
    }

    private SingleMessageSender() {
    }

    /**
     * Overwrites rather than adds, so only the last caller receives results of the shared-listener
     * sends.
     */
    public void setMessageSendResultListener(MessageSendResultListener listener) {
        this.listener = listener;
    }

    public boolean isLoginSuccess() {
        return chatHelper.isLoginSuccess();
    }

    public void sendTextMsg(SingleTextMessage message, String to) {
        chatHelper.sendTextMsg(message, to, listener);
    }

    public void sendVoiceMsg(SingleVoiceMessage message, String to) {
        chatHelper.sendVoiceMsg(message, to, listener);
    }

    public void sendCardMessage(SingleCardMessage message, String to) {
        chatHelper.sendCardMessage(message, to, listener);
    }

    public void sendLocationMsg(SingleLocationMessage message, String to) {
        chatHelper.sendLocationMsg(message, to, listener);
    }

    public void sendGiftMessage(SingleGiftMessage message, String to) {
        chatHelper.sendGiftMessage(message, to, listener);
    }

    /**
     * Uses resultListener instead of the shared field, so this picture's result goes to this
     * caller even if another screen sets the shared listener later.
     */
    public void sendPicMsg(SinglePictureMessage message, String to, MessageSendResultListener resultListener) {
        chatHelper.sendPicMsg(message, to, resultListener);
    }
}
