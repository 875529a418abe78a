package com.ixnetor.community.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user types into the account forms.
 */
public class TextTools {
    /** 11位手机号，1开头 */
    private static final Pattern PHONE_NUMBER = Pattern.compile("1\\d{10}");
    /** 6到12位字母、数字或符号，不含中文和空格 */
    private static final Pattern PASSWORD = Pattern.compile("[\\x21-\\x7e]{6,12}");

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE_NUMBER.matcher(text.trim()).matches();
    }

    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }
}
