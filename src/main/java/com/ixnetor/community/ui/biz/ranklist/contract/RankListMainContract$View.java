/*
 * Callbacks the presenter uses to drive a rank list screen: load-more outcomes, header and tab
 * data, redraws, clearing and the empty state.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixnetor.common.base.BaseView;

import java.util.List;

public  interface RankListMainContract$View extends BaseView {

    void getData();

    void loadMoreFailed();

    void loadMoreSuccess();

    void loadMoreNoData();

    void setHeaderData(List dataList);

    void setTabTitleList(List<String> titleList);

    void notifyDataSetChanged();

    void cleanData();

    void showEmpty(boolean showEmpty);

}
