/*
 * Abstract presenter base that ties the search-friend model and view contracts together.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class SearchFriendContract$Presenter extends BasePresenter<SearchFriendContract$Model, SearchFriendContract$View> {
}
