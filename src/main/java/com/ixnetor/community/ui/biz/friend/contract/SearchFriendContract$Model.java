/*
 * Model contract for friend search with two paged sources: a local list by key and page, and a web
 * search that also takes a page size.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.SearchFriendListBean;

public interface SearchFriendContract$Model extends BaseModel {
    ObservableWrapper<SearchFriendListBean> getLocalSearchFriendList(String searchKey,int currentPage);

    ObservableWrapper<SearchFriendListBean> getWebSearchAddFriendList(String searchKey, int currentPage,int pageSize);
}
