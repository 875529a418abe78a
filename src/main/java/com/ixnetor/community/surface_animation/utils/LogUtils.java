/*
 * Exposes static debug and i hooks that each take one tag string.
 */
package com.ixnetor.community.surface_animation.utils;

public class LogUtils {
    public static void debug(String tag) {

    }

    public static void i(String tag) {

    }
}
