package com.ixnetor.community.helper;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 监听系统截屏：截屏图片写入媒体库时回调
 */
public class ScreenShotListenManager {
    private final Context context;
    private final Runnable onScreenShot;
    private ContentObserver observer;

    public ScreenShotListenManager(Context context, Runnable onScreenShot) {
        this.context = context.getApplicationContext();
        this.onScreenShot = onScreenShot;
    }

    public void startListen() {
        if (observer != null) {
            return;
        }
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                onScreenShot.run();
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }
}
