/*
 * Shared model contract for every live list: one paged home-page room request selected by model
 * type, refresh type, page size, last insert time and user id.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;

public interface LiveCommonContract$ConmmonModel extends BaseModel {
    ObservableWrapper<HomePageRoomDataBean> requestHomePageHouseByType(boolean showHeader, String modelType, int pagerNumber, int refreshType, int pageSize, long lastInsertTime, String myuid);
}
