// Stand-in for EaseUI's com.hyphenate.easeui.utils.EaseCommonUtils (the member the app calls).
package com.hyphenate.easeui.utils;

import android.os.Environment;

public class EaseCommonUtils {
    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
