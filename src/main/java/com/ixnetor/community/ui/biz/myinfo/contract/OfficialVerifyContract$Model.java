/*
 * Model for the official verify page; its only request fetches the single-live settings as a
 * wrapped observable.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;

public interface OfficialVerifyContract$Model extends BaseModel {
    ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting();
}
