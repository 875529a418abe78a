/*
 * Callbacks through which the presenter reports to the screen: one group for first-page loads and
 * one for load-more pages (result, failure, no data, no network), plus the result of switching the
 * current entry.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;

public interface ZuojiaWareHourseContract$ZuojiaWareHourseView extends BaseView {

    void loadZuojiaDataResult(RespZuojiaWarehouse respZuojiaWarehouse);

    void requestLoadVehicleDataFail();

    void requestLoadVehicleDataNotData();

    void requestLoadVehicleDataNotNetWork();

    void loadMoreVehicleDataResult(RespZuojiaWarehouse respZuojiaWarehouse);

    void requestLoadMoreVehicleDataFail();

    void requestLoadMoreVehicleDataNotData();

    void requestLoadMoreVehicleDataNotNetWork();

    void switchZuojiaResult(BaseBean respSetAsCurrentMount);

}
