package com.ixnetor.common.util;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * True when the device model is one of the given models.
     */
    public static boolean isDevice(String... models) {
        for (String model : models) {
            if (Build.MODEL.equals(model)) {
                return true;
            }
        }
        return false;
    }
}
