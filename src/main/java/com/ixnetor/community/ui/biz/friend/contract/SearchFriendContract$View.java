/*
 * View operations a search-friend presenter can drive: no-more, no-data and hint states, the
 * footer, focus, list refresh, tips, and reading the current item count.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseView;

public interface SearchFriendContract$View extends BaseView {
    void showNoMore();

    void addFriendHintVisibility(int visibility);

    void showGetDataFail();

    void editTextGotFocus();

    void goneFooterView();

    int getItemCount();

    void noDataHint();

    void setGettingDataText(String webSearchAddFriend);

    void notifyDataSetChanged();

    void showTips();
}
