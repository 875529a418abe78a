/*
 * Fetches the single-live settings for the logged-in account, reading its numeric uid from
 * AccountInfoUtils at call time rather than taking an id from the caller.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.OfficialVerifyContract$Model;

public class OfficialVerifyModel implements OfficialVerifyContract$Model {


    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting() {
        return HttpUtils.getSingleLiveSettingData(AccountInfoUtils.getLongUid());
    }

}
