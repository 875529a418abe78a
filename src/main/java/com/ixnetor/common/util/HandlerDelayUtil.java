package com.ixnetor.common.util;

import android.os.Handler;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 延时执行：同一个Handler上只保留最后一次设置的任务
 */
public class HandlerDelayUtil {

    private static final Map<Handler, Runnable> pending = new WeakHashMap<>();

    /**
     * Runs the runnable after the delay, cancelling the one this method set on the handler before
     * if it has not run yet.
     */
    public static void setDelayRunnable(Handler handler, Runnable runnable, long delayMillis) {
        Runnable last = pending.put(handler, runnable);
        if (last != null) {
            handler.removeCallbacks(last);
        }
        handler.postDelayed(runnable, delayMillis);
    }
}
