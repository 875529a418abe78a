/*
 * Keeps bitmaps in an in-memory LruCache keyed by URL, evicting the least recently used once their
 * total byte size passes the constructor's limit.
 */
package com.ixnetor.community.helper;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.LruCache;

@TargetApi(12)
public class LruImageCache extends ImageCache {

    private LruCache<String, Bitmap> lruCache;

    /**
     * sizeMDMA is a byte count; a 100×100 ARGB_8888 bitmap counts 400 × 100 = 40,000.
     */
    public LruImageCache(int sizeMDMA) {

        lruCache = new LruCache<String, Bitmap>(sizeMDMA) {

            @Override
            // 按位图占用的字节数计算大小
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }

        };

    }

    @Override
    public void put(String url, Bitmap bmp) {
        lruCache.put(url, bmp);
    }

    @Override
    public Bitmap get(String url) {
        // LruCache rejects null keys, so a null URL returns null instead.
        if (url == null)
            return null;
        return lruCache.get(url);
    }
}
