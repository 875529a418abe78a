/*
 * After a delay, launches the app named by the PackageName extra and then stops itself. The delay
 * comes from the Delayed extra, or 1500 ms if that extra is absent.
 */
package com.ixnetor.community.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * 在约定的时间之后启动该应用，并停止当前服务
 */
public class KillSelfService extends Service {

    private String PackageName;
    /**
     * The Handler is created on the thread that builds the service, Android's main thread, so the
     * delayed launch also runs there.
     */
    private Handler handler = new Handler();
    private static long stopDelayed = 2000L;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent!=null){
            // stopDelayed is static, so the delay read here replaces the initial 2000 ms for every
            // instance until the next start command.
            stopDelayed= intent.getLongExtra("Delayed", 1500);
            PackageName = intent.getStringExtra("PackageName");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent launchIntent = getPackageManager().
                            getLaunchIntentForPackage(PackageName);
                    startActivity(launchIntent);
                    // Stopping happens only after the launch, inside the same delayed runnable.
                    stopSelf();
                }
            }, stopDelayed);

        }
        return super.onStartCommand(intent, flags, startId);
    }
}
