/*
 * Model contract for the Zhaixin screen: loading the recent chats and deleting one of them, each
 * returned in an ObservableWrapper.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.RecentChat;

import java.util.List;

public interface ZhaixinContract$Model extends BaseModel {

    ObservableWrapper<List<RecentChat>> getRecentChats();

    ObservableWrapper<Boolean> deleteRecent(RecentChat recentChat);
}
