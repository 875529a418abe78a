/*
 * Callbacks a single-live list screen gets from its presenter: results or an error message for
 * refresh and for load-more, an end-of-data signal, and item clicks.
 */
package com.ixnetor.community.ui.biz.singlelive.base.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespSingleLiveBean;

public interface SingleLiveContract$View extends BaseView {

    void refreshDataSuc(RespSingleLiveBean respSingleLiveBean);

    void refreshDataFail(String errorMessage);

    void loadMoreSuc(RespSingleLiveBean respSingleLiveBeans);

    void loadMoreFail(String errorMessage);

    void noMoreData();

    void itemClick(int position);
}
