// Stand-in for the beauty engine's runtime (com.support.runtime.ContextInitializer): keeps the application context.
package com.support.runtime;

import android.content.Context;

public class ContextInitializer {
    static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
