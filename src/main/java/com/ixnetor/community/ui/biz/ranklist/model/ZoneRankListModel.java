/*
 * Fetches the live-watch rank list by forwarding the datakey and page to HttpUtils and returning
 * the unsubscribed ObservableWrapper; ZoneRankListPresenter subscribes to it and keeps the paging
 * state.
 */
package com.ixnetor.community.ui.biz.ranklist.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.ranklist.OnLineRankListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.ZoneRankListContract$Model;

public class ZoneRankListModel implements ZoneRankListContract$Model {


    @Override
    public ObservableWrapper<OnLineRankListBean> getLiveWatchRankList(String datakey, int currentPage)
    {
        return HttpUtils.getLiveWatchRankList(datakey,currentPage);
    }
}
