/*
 * Receives the single-live settings loaded for the official verify page, or the error message.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;

public interface OfficialVerifyContract$View extends BaseView {
    void getSetDataSuc(RespSingleLiveSettingBean result);

    void getSetDataFail(String errMsg);
}
