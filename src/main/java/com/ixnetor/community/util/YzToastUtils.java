/*
 * Shows toast messages for request failures. One method picks the message from the device's
 * network state, and the other shows the server's message or falls back to one built from the
 * error code.
 */
package com.ixnetor.community.util;

import android.text.TextUtils;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;

public class YzToastUtils extends ToastUtils {

    /**
     * 网络连接错误提示
     */
    public static void showNetWorkError() {
        // No network gives the "not available" message; if the network is up, the failure is
        // reported as a connection error.
        if (!SystemTool.isNetAvailable(BaseApplication.context)) {
            ToastUtils.show(R.string.net_no_available);
        } else {
            ToastUtils.show(R.string.connect_error);
        }
    }

    /**
     * 接口返回失败提示
     */
    public static void showFailed(int code, String msg) {
        // An empty or null msg falls back to a generic text with the numeric code appended.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show("请求失败 code:" + code);
        } else {
            ToastUtils.show(msg);
        }
    }
}
