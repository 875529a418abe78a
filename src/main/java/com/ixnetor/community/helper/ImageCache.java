/*
 * Abstract bitmap cache with one process-wide instance, created lazily with double-checked locking
 * on the volatile field. On API 12 and above getInstance builds an LruImageCache sized to an
 * eighth of the maximum heap, otherwise a SoftImageCache.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * 图片缓存抽象父类
 */
public abstract class ImageCache {

    private static volatile ImageCache instance;

    public static ImageCache getInstance() {
        if (instance == null) {
            synchronized (ImageCache.class) {
                if (instance == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        int maxMemory = (int) Runtime.getRuntime().maxMemory();
                        // maxMemory is in bytes, e.g. a 268435456-byte heap gives 268435456 / 8 =
                        // 33554432.
                        int cacheSize = maxMemory / 8;
                        instance = new LruImageCache(cacheSize);
                    } else {
                        instance = new SoftImageCache();
                    }
                }
            }
        }
        return instance;
    }

    public abstract Bitmap get(final String key);

    public abstract void put(final String key, final Bitmap bm);

}
