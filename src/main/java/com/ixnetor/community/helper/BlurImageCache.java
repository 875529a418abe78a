/*
 * Keeps decoded chat-image bitmaps in a process-wide LRU cache keyed by file path. get serves a
 * bitmap from memory; on a miss it decodes the file at full size and caches the result. put lets
 * callers add bitmaps they already hold.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import java.io.File;

/**
 * 聊天图片缩略图的内存缓存，以文件路径为键；内存中没有时从该文件解码
 */
public class BlurImageCache {
    private static BlurImageCache instance;

    /**
     * The budget is one sixteenth of the maximum heap, measured in bytes through sizeOf. For
     * example, a 256 MB heap gives 16 MB, and the least recently used bitmaps are evicted beyond
     * that.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized BlurImageCache getInstance() {
        if (instance == null) {
            instance = new BlurImageCache();
        }
        return instance;
    }

    private BlurImageCache() {
    }

    public Bitmap get(String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = cache.get(path);
        // Returns null when the path is not a regular file or the file cannot be decoded. A failed
        // decode is not cached, so every later call tries again.
        if (bitmap == null && new File(path).isFile()) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                cache.put(path, bitmap);
            }
        }
        return bitmap;
    }

    public void put(String path, Bitmap bitmap) {
        if (path != null && bitmap != null) {
            cache.put(path, bitmap);
        }
    }
}
