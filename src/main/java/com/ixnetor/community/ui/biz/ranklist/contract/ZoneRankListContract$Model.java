/*
 * Data source for the zone rank list. Its one call fetches a live watch ranking page by data key.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.ranklist.OnLineRankListBean;

public interface ZoneRankListContract$Model extends  BaseModel {

    ObservableWrapper<OnLineRankListBean> getLiveWatchRankList(String datakey, int page);
    
}
