// Stand-in for the Baidu Map SDK's SDKInitializer: there is no map engine here; it only keeps the
// application context that BMapManager hands out.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }
}
