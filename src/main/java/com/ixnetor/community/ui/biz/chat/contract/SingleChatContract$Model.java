/*
 * Model for one-to-one chat. It syncs the peer's info, pages through stored messages, downloads a
 * voice message's audio as a File, saves and deletes messages for a uid, and builds a defriend
 * notice. Every member except getDefriendNotice returns an ObservableWrapper; that one returns the
 * message directly.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;

import java.io.File;
import java.util.List;

public interface SingleChatContract$Model extends BaseModel {
    ObservableWrapper<ChatUserInfoEntity> syncUserInfo(String uid);

    ObservableWrapper<List<BaseSingleMessage>> loadMessages(String uid, int page, int pageSize);

    ObservableWrapper<File> downLoadSingleChatVoiceMessage(SingleVoiceMessage message);

    ObservableWrapper<BaseSingleMessage> saveMessage(String uid, BaseSingleMessage message);

    ObservableWrapper<BaseSingleMessage> deleteMessage(String uid, BaseSingleMessage message);

    BaseSingleMessage getDefriendNotice(String fuid);
}
