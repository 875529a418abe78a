/*
 * Provides the single-live settings requests. They load the current account's settings, toggle
 * video call matching, and load the private live price list, which is the same
 * RespPrivateLivePricesEntity type the price set helpers read.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveSetContract$Model;

public class SingleLiveSetModel implements SingleLiveSetContract$Model {

    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting() {
        // The uid is read from AccountInfoUtils on each call, so the settings follow whichever
        // account is current at that moment.
        return HttpUtils.getSingleLiveSettingData(AccountInfoUtils.getLongUid());
    }

    @Override
    public ObservableWrapper<BaseBean> switchMatching(boolean isChecked) {
        // The boolean is sent as an int flag: true maps to 1 and false maps to 0.
        return HttpUtils.switchVideoCallMatching(isChecked ? 1 : 0);
    }

    @Override
    public ObservableWrapper<RespPrivateLivePricesEntity> getPriceList() {
        return HttpUtils.getPrivateLivePriceList();
    }
}
