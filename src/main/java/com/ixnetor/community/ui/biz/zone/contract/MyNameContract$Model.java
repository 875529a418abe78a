/*
 * Model contract for the name list: refresh and load-more requests that each take a dynamic page
 * and a default page, plus a request that selects one entry.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.zone.MyNameListBean;

public interface MyNameContract$Model extends BaseModel {
    ObservableWrapper<MyNameListBean> requestRefreshMyNameList(int dynamicPage, int defaultPage);

    /**
     * Sends a badge ID with an isUse value and returns a plain BaseBean rather than a list bean,
     * so a caller gets no refreshed list from this call.
     */
    ObservableWrapper<BaseBean> requestRefreshSelectMyName(int userBadgeId, int isUse);

    ObservableWrapper<MyNameListBean> requestLoadMoreMyNameList(int dynamicPage, int defaultPage);
}
