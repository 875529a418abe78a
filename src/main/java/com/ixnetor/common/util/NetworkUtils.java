/*
 * Tells whether BaseApplication.context has a connected active network, through SystemTool.
 */
package com.ixnetor.common.util;

import com.ixnetor.common.base.BaseApplication;

/**
 * 网络状态
 */
public class NetworkUtils {

    public static boolean isNetConnected() {
        return SystemTool.isNetAvailable(BaseApplication.context);
    }
}
