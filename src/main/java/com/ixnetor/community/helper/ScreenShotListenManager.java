/*
 * Watches the media store for new images and runs a callback when the newest image looks like a
 * fresh screenshot. startListen registers a ContentObserver on the main looper and stopListen
 * removes it; repeat starts are ignored. Each change re-queries the newest image and filters it
 * before the callback fires.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 监听系统截屏：截屏图片写入媒体库时回调，每张只回调一次
 */
public class ScreenShotListenManager {
    private final Context context;
    private final Runnable onScreenShot;
    private ContentObserver observer;
    /**
     * Id of the last image reported, where -1 matches no real row. onChange may run more than once
     * for the same image, and comparing ids keeps it to one callback per image.
     */
    private long lastId = -1;

    public ScreenShotListenManager(Context context, Runnable onScreenShot) {
        // Keeps the application context, so the listener does not hold an activity alive.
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
                // 只看最新一张：10 秒内新加入、路径含 screenshot、且未回调过
                try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                    // DATE_ADDED is in seconds, so now is divided by 1000; an image added 12 s ago
                    // is ignored. String.valueOf turns a null path into "null" instead of
                    // throwing.
                    if (cursor == null || !cursor.moveToFirst() || cursor.getLong(0) == lastId
                            || System.currentTimeMillis() / 1000 - cursor.getLong(2) > 10
                            || !String.valueOf(cursor.getString(1)).toLowerCase().contains("screenshot")) {
                        return;
                    }
                    // The id is recorded before the callback runs, so later changes for this image
                    // are skipped.
                    lastId = cursor.getLong(0);
                } catch (SecurityException e) {
                    // Without read permission the change is ignored without a callback.
                    return;
                }
                // Runs on the main thread, after the cursor has been closed.
                onScreenShot.run();
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            // Cleared so that a later startListen can register again.
            observer = null;
        }
    }
}
