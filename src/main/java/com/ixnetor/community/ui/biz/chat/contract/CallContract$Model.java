/*
 * Model calls for voice and video calls: report a call's end with both parties, call type and
 * duration, and send careAbout for a user id.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

public interface CallContract$Model extends BaseModel {
    ObservableWrapper<BaseBean> endCall(long caller, long receiver, int callType, int duration);

    ObservableWrapper<BaseBean> careAbout(int uid);
}
