/*
 * Declares the data side of the add-friend screen: one paged search by query id, page and page
 * size, returning SearchFriendListBean results in an ObservableWrapper.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.SearchFriendListBean;

public interface AddFriendContract$Model extends BaseModel {


    ObservableWrapper<SearchFriendListBean> requestHomeSearchAddFriend(String queryId, int currentPage, int pageSize);
}
