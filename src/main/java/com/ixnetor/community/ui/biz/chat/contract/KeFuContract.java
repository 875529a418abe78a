/*
 * Declares both the view callbacks and the presenter base of the customer-service chat in one
 * interface, with the model declared separately. The view receives loaded history, a notice,
 * pre-send and incoming messages, send results with their text, and synced user info.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

import java.util.List;

/**
 * 客服聊天
 */
public interface KeFuContract {
    interface View extends BaseView {
        void onLoadMessagesResult(boolean result, List<BaseSingleMessage> messages);

        void onLoadNotice(BaseSingleMessage noticeEntity);

        void onPreSendMessage(int msgType);

        void onReceiveMessage(BaseSingleMessage msg);

        void onSendMessageResult(boolean result, BaseSingleMessage msg, String msgText);

        void onSyncUserInfoResult(boolean result, ChatUserInfoEntity userInfo);
    }

    abstract class Presenter extends BasePresenter<KeFuContract$Model, View> {
    }
}
