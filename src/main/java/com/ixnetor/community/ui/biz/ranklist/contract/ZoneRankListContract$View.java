/*
 * Callbacks the zone rank list presenter calls for loading, load-more results and redraws.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixnetor.common.base.BaseView;

public  interface ZoneRankListContract$View extends BaseView {
    
    void getData();
    
    void loadMoreSuccess();

    void loadMoreNoData();
    
    void notifyDataSetChanged();

}
