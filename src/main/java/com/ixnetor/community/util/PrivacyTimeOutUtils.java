/*
 * Throttles a prompt to at most once per hour per preference key: a stored timestamp within
 * 3,600,000 ms blocks it; otherwise the current time is saved and true returned.
 */
package com.ixnetor.community.util;

import com.ixnetor.common.util.SharedPrefUtils;

public class PrivacyTimeOutUtils {

    /**
     * 1小时内不能请求多次弹窗
     */
    public static boolean isCouldRequestPermission(String timestring) {
        long lastTime = SharedPrefUtils.readLong(timestring);
        if (System.currentTimeMillis() - lastTime < 3600000) {
            return false;
        } else {
            SharedPrefUtils.write(timestring, System.currentTimeMillis());
            return true;
        }
    }

}
