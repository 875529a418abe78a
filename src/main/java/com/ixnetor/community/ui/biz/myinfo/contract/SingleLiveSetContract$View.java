/*
 * Told how single-live settings requests end: settings loaded or failed, config saved or failed, a
 * new voice or video price, the priority type, and the video match switch.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;

public interface SingleLiveSetContract$View extends BaseView {
    void getSetDataSuc(RespSingleLiveSettingBean result);

    void getSetDataFail(String errMsg);

    void setLievConfigSuc();

    void setLiveConfigFail(String errMsg);

    void voiceLivePriceSetSuc(int audioPrices);

    void videoLivePriceSetSuc(int videoPrices);

    void livePrioritySetSuc(String type);

    void switchingVideoMatch(boolean isOpen);
}
