/*
 * Checks the permission to draw over other apps and opens this app's system settings page so the
 * user can grant it.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * 悬浮窗权限
 */
public class CheckPhoneWindowAuthorityUtils {

    public static boolean isFloatWindowOpAllowed(Context context) {
        // Before Android 6.0 the permission is granted at install, so it counts as allowed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the app's page of the system settings, where the permission is granted.
     */
    public static void openSetting(Fragment fragment) {
        // The package URI picks this app's page among the settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + fragment.getContext().getPackageName()));
        fragment.startActivity(intent);
    }
}
