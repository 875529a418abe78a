/*
 * Sends one-to-one chat messages. Text and picture messages are packed into a socket packet
 * addressed to the recipient uid, handed to the socket sender, and then recorded in the
 * recent-chat list. Red-packet messages go through an HTTP request instead, and are recorded only
 * when that request succeeds. Every socket packet starts from a fresh builder stamped with the
 * current user's uid, then gets a command id (2001 in sendTextMsg, 2002 in sendPicMsg) and
 * key-value fields.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.aidl.MessagePacket;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.net.RespSendHongbao;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.socket.OtherSender;
import com.ixnetor.community.socket.YzMessage;

public class SingleMsgSender {
    private static SingleMsgSender sInstance;

    private SingleMsgSender() {
    }

    /**
     * Creates the single instance on the first call. The inner null check stops two threads that
     * both passed the outer check from creating two instances.
     */
    public static SingleMsgSender getInstance() {
        if (sInstance == null) {
            synchronized (SingleMsgSender.class) {
                if (sInstance == null) sInstance = new SingleMsgSender();
            }
        }
        return sInstance;
    }

    /**
     * 发送文本简单消息
     *
     * @param message
     */
    public void sendTextMsg(SingleTextMessage message) {
        MessagePacket.Builder builder = new MessagePacket.Builder();
        {
            builder.setToUid(Long.valueOf(message.touid));
            builder.setPacket(getBaseMessageBuilder().setCid(2001).addKV("touid", message.touid).addKV("content", message.content).addKV("msgid", message.msgid).build());
        }
        MessagePacket messagePacket = builder.build();
        // The packet is handed off and nothing is returned, so the recent-chat list is updated
        // whatever the outcome of the send.
        sendSingleMessage(messagePacket);

        addToRecent(message);
    }

    private void addToRecent(BaseSingleMessage message) {
        // Only content-bearing messages reach the recent-chat list; other BaseSingleMessage
        // subtypes are silently skipped.
        if (message instanceof BaseSingleContentMessage) {
            RecentChatManager.getInstance().addOrUpdateSingleChatMessage(message, false, true);
        }
    }

    /**
     * 发送图片消息
     *
     * @param message
     */
    public void sendPicMsg(SinglePictureMessage message) {
        MessagePacket.Builder builder = new MessagePacket.Builder();
        {
            builder.setToUid(Long.valueOf(message.touid));
            builder.setPacket(getBaseMessageBuilder().setCid(2002).addKV("touid", message.touid).addKV("objkey", message.imgKey).addKV("md5", message.md5).addKV("msgid", message.msgid).build());
        }

        MessagePacket messagePacket = builder.build();
        sendSingleMessage(messagePacket);

        addToRecent(message);
    }

    private void sendSingleMessage(MessagePacket messagePacket) {
        OtherSender.sendMessage(messagePacket);
    }


    public void sendHongbaoMsg(final SingleHongBaoMessage message, final HongbaoRequestCallback callback) {
        // Checked up front because both the success and the failure path call back through it.
        if (callback == null) {
            throw new IllegalArgumentException("SingleDiamondRequestCallback cannot be null");
        }
        String content = null;
        // Only type 2 passes its command as the extra content; every other type sends null there.
        if (message.type == 2) {
            content = message.command;
        }
        HttpUtils.requestSendHongbao(message.touid, message.diamond, content, message.content)
                .subscribeHttpRequest(new RxCallbackSubscriber<RespSendHongbao>() {
                    @Override
                    public void onSuccess(RespSendHongbao data) {
                        // 刷新金币
                        AccountInfoUtils.getCurrentUser().gold = data.cv.changed.coin;
                        callback.success(data.bonusid);

                        // Runs only on success and after the callback, so a failed request never
                        // adds the message to the recent list.
                        RecentChatManager.getInstance().addOrUpdateSingleChatMessage
                                (message, false, true);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorInfo) {
                        // The argument order is swapped relative to onFailed: the message comes
                        // first, then the code.
                        callback.fail(errorInfo, errorCode);
                    }
                });
    }

    /**
     * Returns a new builder on each call, so packets never share builder state.
     */
    private YzMessage.Builder getBaseMessageBuilder() {
        return new YzMessage.Builder()
                .setUid(Long.valueOf(AccountInfoUtils.getCurrentUid()));
    }


    public interface HongbaoRequestCallback {
        void success(String bonusId);

        void fail(String errorInfo, int errorCode);
    }
}
