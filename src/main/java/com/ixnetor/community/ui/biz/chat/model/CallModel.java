/*
 * Sends call-screen requests: ending a call through the caller or receiver endpoint, and following
 * a uid.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.contract.CallContract$Model;

public class CallModel implements CallContract$Model {

    @Override
    public ObservableWrapper<BaseBean> endCall(long caller, long receiver, int callType, int duration) {
        // Throws NumberFormatException if the stored uid is not a decimal long; receiver and
        // callType play no part in picking the endpoint.
        long currentUid = Long.parseLong(AccountInfoUtils.getCurrentUid());
        if (caller == currentUid) {
            // Both branches send the same duration and the value from getPreId; only whether the
            // current user is the caller decides which request is built.
            return HttpUtils.endCall_Caller(duration, CallHelper.getInstance().getPreId());
        }
        return HttpUtils.endCall_Receiver(duration, CallHelper.getInstance().getPreId());
    }

    @Override
    public ObservableWrapper<BaseBean> careAbout(int uid) {
        return HttpUtils.followRoom(uid);
    }
}
