package com.ixnetor.community.helper

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 判断屏幕底部是否有虚拟导航栏
 */
class NavigationUtil private constructor() {

    companion object {
        val instance: NavigationUtil by lazy { NavigationUtil() }
    }

    /**
     * The navigation bar takes part of the real display, so the usable size is smaller than the
     * real size exactly when a bar is shown.
     */
    fun hasNavigationBar(context: Context): Boolean {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val real = DisplayMetrics()
        display.getRealMetrics(real)
        val usable = DisplayMetrics()
        display.getMetrics(usable)
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0
    }
}
