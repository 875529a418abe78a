/*
 * Declares the data source for single-live lists: one paged query keyed by live type, list type,
 * page number, page size and city.
 */
package com.ixnetor.community.ui.biz.singlelive.base.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

public interface SingleLiveContract$Model<T extends BaseBean> extends BaseModel {

    /**
     * 根据类型获取数据
     */
    ObservableWrapper<T> getDataByType(int singleLiveType, int type, int pn, int ps, String cityCode, String cityName);
}
