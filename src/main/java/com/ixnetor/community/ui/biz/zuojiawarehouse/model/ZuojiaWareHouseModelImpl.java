/*
 * The model side of the zuojia warehouse contract fetches one page of a user's list. It passes the
 * user id, page number and page size straight to HttpUtils and returns its ObservableWrapper for
 * the presenter to subscribe.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract$ZuojiaWareHouseModel;

public class ZuojiaWareHouseModelImpl implements ZuojiaWareHourseContract$ZuojiaWareHouseModel {

    @Override
    public ObservableWrapper<RespZuojiaWarehouse> loadZuojiaData(String userId, int page, int page_size) {
        return HttpUtils.requestZuojiaWareHouseList(userId, page, page_size);
    }
}
