/*
 * Abstract presenter typed on the model and view contracts through BasePresenter; subclasses
 * implement switchZuojia, which the row click handler calls with the tapped entry.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.contract;

import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;

public abstract class ZuojiaWareHourseContract$ZuojiaWareHousePresenter extends BasePresenter<ZuojiaWareHourseContract$ZuojiaWareHouseModel, ZuojiaWareHourseContract$ZuojiaWareHourseView> {


    public abstract void switchZuojia(RespZuojiaWarehouse.ZuojiaBean zuojiaBean);
}
