/*
 * Callbacks for the name list, with refresh and load-more each split into no network, no data, a
 * result bean and a failure, plus a success call for selecting an entry.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.zone.MyNameListBean;

public interface MyNameContract$View extends BaseView {
    void requestRefreshFansBadgeListFail();

    void requestRefreshMyNameListNotNetWork();

    void requestRefreshMyNameListNotData();

    void requestRefreshMyNameListResult(MyNameListBean listBean);

    void requestRefreshSelectMyNameSuccess();

    void requestLoadMoreMyNameListNotNetWork();

    void requestLoadMoreMyNameListNotData();

    void requestLoadMoreMyNameListResult(MyNameListBean listBean);

    void requestLoadMoreMyNameListFail();
}
