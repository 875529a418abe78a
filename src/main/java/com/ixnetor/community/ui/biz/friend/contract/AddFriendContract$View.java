/*
 * View callbacks for the add-friend screen: a failure signal, the list of share items, and paged
 * search results with their page number and load-more flag.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareItem;

import java.util.List;

public interface AddFriendContract$View extends BaseView {
    void showGetDataFail();

    void onInitShareResult(List<ShareItem> shareItems);

    void onDoSearchResult(SearchFriendListBean searchFriendListBean, int currentPage, boolean isLoadMore);
}
