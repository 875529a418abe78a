/*
 * Converts between dp, sp and pixels with the display density, rounding to the nearest whole
 * number by adding 0.5 before the cast.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp、sp 与 px 的换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * With the system display metrics, for callers that have no context at hand.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int pxToDip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 28 px at density 2.75 is about 10.18, which rounds to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity takes in the user's font size setting, so sp values grow with it.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
