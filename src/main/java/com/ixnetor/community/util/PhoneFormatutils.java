/*
 * Matches eleven digits starting with 1, with no trimming, so surrounding spaces fail.
 */
package com.ixnetor.community.util;

import android.text.TextUtils;

/**
 * 手机号格式检查：1 开头的 11 位数字
 */
public class PhoneFormatutils {

    public static boolean check(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }
}
