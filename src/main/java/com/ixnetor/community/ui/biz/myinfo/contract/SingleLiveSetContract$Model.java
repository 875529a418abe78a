/*
 * Requests behind the single-live settings page: fetch the current settings, turn matching on or
 * off by the checked state, and fetch the private-live price list.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;

public interface SingleLiveSetContract$Model extends BaseModel {
    ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting();

    ObservableWrapper<BaseBean> switchMatching(boolean isChecked);

    ObservableWrapper<RespPrivateLivePricesEntity> getPriceList();
}
