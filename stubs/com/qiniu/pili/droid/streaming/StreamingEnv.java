// Stand-in for the Qiniu push streaming SDK (com.qiniu.pili.droid.streaming); no camera, encoder or RTMP push runs.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }
}
