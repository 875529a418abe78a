/*
 * View callbacks for the Zhaixin screen: loaded recent chats with a flag for whether any exist,
 * and a delete result with the affected list position.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.RecentChat;

import java.util.List;

public interface ZhaixinContract$View extends BaseView {
    void onDeleteRecentResult(boolean isSuccess, int position);

    void onLoadDataResult(boolean hasData, List<RecentChat> result);
}
