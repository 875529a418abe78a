/*
 * Declares the single data call, loading one page of a user's warehouse entries as an
 * ObservableWrapper for a user id, page number and page size.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;

public interface ZuojiaWareHourseContract$ZuojiaWareHouseModel extends BaseModel {

    ObservableWrapper<RespZuojiaWarehouse> loadZuojiaData(String userId, int page, int page_size);

}
