/*
 * Loads paged name lists for refresh and load-more, and submits a name change, each through one
 * HTTP helper call.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.zone.MyNameListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.MyNameContract$Model;

public class MyNameModel implements MyNameContract$Model {

    @Override
    public ObservableWrapper<MyNameListBean> requestRefreshMyNameList(int pageType, int pageNum) {
        // The refresh and load-more methods share the same list helper.
        return HttpUtils.requestMyNameList(pageType, pageNum);
    }

    @Override
    public ObservableWrapper<MyNameListBean> requestLoadMoreMyNameList(int pageNum, int pageType) {
        return HttpUtils.requestMyNameList(pageNum, pageType);
    }

    @Override
    public ObservableWrapper<BaseBean> requestRefreshSelectMyName(int nameId, int isNeedMoney) {
        // Forwards the name id and the isNeedMoney value to the change request.
        return HttpUtils.requestMyNameChange(nameId, isNeedMoney);
    }

}
