/*
 * Gets the app's version name by handing the context to SystemTool.
 */
package com.ixnetor.common.util;

import android.content.Context;

/**
 * 版本信息
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        return SystemTool.getAppVersionName(context);
    }
}
