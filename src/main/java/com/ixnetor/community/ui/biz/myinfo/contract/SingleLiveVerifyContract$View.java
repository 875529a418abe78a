/*
 * Outcomes of the single-live verify flow: applying for a check, the auth state read before
 * identity verification, a video upload succeeding or failing, and the video verify state.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;

public interface SingleLiveVerifyContract$View extends BaseView {
    void applyCheckSuc(BaseBean result);

    void applyCheckFail(String errMsg);

    void onCheckAuthStateBeforeIndentityResult(int verifyState);

    void videoUpLoadSuc(RespVideoUpLoadEntity respVideoUpLoadEntity);

    void videoUpLoadFail(String msg);

    void getVideoStateSus(RespOfficialVerifyBean res);
}
