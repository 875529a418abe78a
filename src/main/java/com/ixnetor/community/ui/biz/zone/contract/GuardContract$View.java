/*
 * Guard list callbacks, not tied to BaseView: loaded data flagged as refresh or not, load-more
 * outcomes, empty results, failures and hide-rank success.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.community.entity.net.GuardDataListEntity;

public  interface GuardContract$View {

    void getDataSuc(GuardDataListEntity entity, boolean isRefresh);

    void loadMoreSuc();

    void noMoreData();

    void loadMoerFail();

    void getDataFail(String msg);

    void dataEmpty();

    void setHideRankSuc();
}
