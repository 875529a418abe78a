/*
 * View callbacks for one-to-one chat: loading, notice, send, receive and removal results,
 * user-info sync, a read notice, and wallet and setup checks before voice or video calls.
 * getGiftCall is the only member that returns a value instead of being a void callback.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

import java.util.List;

/**
 * 单聊
 */
public interface SingleChatContract {
    interface View extends BaseView {
        void MessageTobeRead();

        void dismissDialog();

        boolean getGiftCall();

        void getWalletEnoughToVideo(int type);

        void getWalletEnoughToVoice(int type);

        void getWalletNotEnough();

        void notSetupVideo();

        void notSetupVoice();

        void onLoadMessagesResult(boolean success, List<BaseSingleMessage> list);

        void onLoadNotice(BaseSingleMessage message);

        void onPreSendMessage(int type);

        void onReceiveMessage(BaseSingleMessage message);

        void onRemoveMessageResult(boolean success, BaseSingleMessage message, String errorMessage);

        void onSendMessageResult(boolean success, BaseSingleMessage message, String errorMessage);

        void onSyncUserInfoResult(boolean success, ChatUserInfoEntity entity);
    }
}
