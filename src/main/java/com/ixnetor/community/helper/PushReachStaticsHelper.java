/*
 * Reports push arrival (type 1) and push clicks (type 2) to the server through a lazily created
 * single instance. A SharedPreferences flag per pushid records a successful click report, so that
 * id is never reported again.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.net.HttpUtils;

public class PushReachStaticsHelper {

    private static PushReachStaticsHelper pushReachStaticsHelper;

    public static PushReachStaticsHelper getInstance() {
        if (pushReachStaticsHelper == null) {
            pushReachStaticsHelper = new PushReachStaticsHelper();
        }
        return pushReachStaticsHelper;
    }

    /**
     * Push到达、点击统计
     *
     * @param pushid
     * @param type
     */
    public void pushReachStatics(final String pushid, final int type) {
        //如果已经统计了点击，那么不去网络请求统计
        if (null != pushid && !isStatisticClick(pushid)) {

            // The request is sent only for a non-null pushid that has no click flag. Once a click
            // is recorded, arrival reports for that id are skipped too.
            HttpUtils.getPushReachClickStatics(pushid, type).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean pushReachBean) {

                    // The flag is written only when the server returns code 1 for a click, so a
                    // failed click report is retried on the next call.
                    if (pushReachBean.getCode() == 1) {//后台统计成功
                        if (type == 2) {//点击统计
                            //记录统计成功的数据，给之后防重统计用
                            recordPushClick(pushid);
                        }
                    }
                }
            });

        }
    }

    /**
     * 判断是否已经统计过该条消息的点击次数
     */
    private boolean isStatisticClick(String pushid) {
        // The flag key is "pushId" followed by the id, so an id of 42 uses the key "pushId42".
        return SharedPrefUtils.readBoolean("pushId" + pushid);
    }

    /**
     * 用SharePreference记录当条消息为已经点击统计过的
     *
     * @param pushid
     */
    private void recordPushClick(String pushid) {
        SharedPrefUtils.write("pushId" + pushid, true);
    }

}
