/*
 * Reports whether the app now holds the record-audio permission, true only when the platform
 * answers PERMISSION_GRANTED; it never asks for the permission.
 */
package com.ixnetor.community.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 录音权限检查
 */
public class AudioPermissionCheckUtils {

    public static boolean checkAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
