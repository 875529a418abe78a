/*
 * Resends chat messages by reading msgType, casting the message to its concrete class and passing
 * it with the recipient to SingleMessageSender. It marks messages as read through SingleChatUtils.
 * It holds no state beyond its lazily created singleton.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;

public class SingleMessageHelper {
    private static SingleMessageHelper sInstance;

    /**
     * The lock is taken only on first use, and the inner check keeps two racing threads from
     * creating two instances.
     */
    public static SingleMessageHelper getInstance() {
        if (sInstance == null) {
        synchronized (SingleMessageHelper.class) {
            if (sInstance == null) {
                sInstance = new SingleMessageHelper();
            }
            }
        }
        return sInstance;
    }

    private SingleMessageHelper() {

    }

    /**
     * 发送消息状态为对方已读的消息类型
     */
    public void sendMessageTobeReadState(BaseSingleMessage baseSingleMessage) {
        SingleChatUtils.instance().sendMessageTobeReadState(baseSingleMessage);
    }

    /**
     * 根据消息类型重新发送消息
     */
    public void sendMessageState(BaseSingleMessage baseSingleMessage, String to) {
        // Each cast relies on msgType matching the object's runtime class, and a mismatch throws
        // ClassCastException. Any msgType without a case, meaning anything other than the five
        // handled here, reaches default and nothing is sent.
        switch (baseSingleMessage.msgType) {
            // 文本
            case BaseSingleMessage.MSG_TYPE_TEXT: {
                SingleTextMessage singleTextMessage = (SingleTextMessage)baseSingleMessage;
                // The sender is called with only the message and the recipient, and this method
                // returns no outcome to its caller.
                SingleMessageSender.getInstance().sendTextMsg(singleTextMessage, to);
            }
            break;
            // 语音
            case BaseSingleMessage.MSG_TYPE_VOICE: {
                SingleVoiceMessage singleVoiceMessage = (SingleVoiceMessage) baseSingleMessage;
                SingleMessageSender.getInstance().sendVoiceMsg(singleVoiceMessage, to);
            }
            break;
            // 名片
            case BaseSingleMessage.MSG_TYPE_CARD: {
                SingleCardMessage singleCardMessage = (SingleCardMessage) baseSingleMessage;
                    SingleMessageSender.getInstance().sendCardMessage(singleCardMessage, to);
            }
            break;
            // 位置
            case BaseSingleMessage.MSG_TYPE_LOCATION:{
                SingleLocationMessage singleLocationMessage= (SingleLocationMessage) baseSingleMessage;
                SingleMessageSender.getInstance().sendLocationMsg(singleLocationMessage,to);
            }
            break;
            // 礼物
            case BaseSingleMessage.MSG_TYPE_GIFT:{
                SingleGiftMessage singleGiftMessage= (SingleGiftMessage) baseSingleMessage;
                SingleMessageSender.getInstance().sendGiftMessage(singleGiftMessage,to);
            }
            break;
            default:
                break;
        }
    }
}
