/*
 * Verify-status requests for single live: one by type, one for the auth state message, and one for
 * the video verify status by check type.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;

public interface SingleLiveVerifyContract$Model extends BaseModel {
    ObservableWrapper<BaseBean> getSingleLiveVerifyStatus(int type);

    ObservableWrapper<BaseBean> getCheckAuthStateMsg();

    ObservableWrapper<RespOfficialVerifyBean> getVideoVerifyStatus(int checkType);
}
