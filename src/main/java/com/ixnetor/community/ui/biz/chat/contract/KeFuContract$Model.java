/*
 * Model for the customer-service chat: sync the peer's info, load messages by page and page size,
 * and save a message. It also returns a defriend notice directly, the only member that is not
 * wrapped.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

import java.util.List;

public interface KeFuContract$Model extends BaseModel {
    ObservableWrapper<ChatUserInfoEntity> syncUserInfo(String uid);

    ObservableWrapper<List<BaseSingleMessage>> loadMessages(String uid, int page, int pageSize);

    ObservableWrapper<BaseSingleMessage> saveMessage(String uid, BaseSingleMessage message);

    BaseSingleMessage getDefriendNotice(String fuid);
}
