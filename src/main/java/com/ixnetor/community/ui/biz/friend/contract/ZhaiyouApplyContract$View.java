/*
 * View callbacks for the ZhaiyouApply list: refresh and load-more results, each with a success
 * flag and a message, an end-of-data signal, a refresh failure, and removal of one row by
 * position.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespFriendApplyList;

public interface ZhaiyouApplyContract$View extends BaseView {
    void onRefresh(boolean isSuccess, RespFriendApplyList friendAppyList, String message);

    void onLoadMoreResult(boolean isSuccess, RespFriendApplyList friendAppyList, String message);

    void noMoreData();

    void refreshException();

    void deleteItem(int position);
}
