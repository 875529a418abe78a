/*
 * Bitmap cache keyed by string that holds each bitmap through a SoftReference, so the garbage
 * collector may reclaim entries under memory pressure.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftImageCache extends ImageCache {

    private HashMap<String,SoftReference<Bitmap>> cache = new HashMap<>();

    @Override
    public void put(String key, Bitmap bitmap) {
        SoftReference<Bitmap> softReference = new SoftReference<>(bitmap);
        cache.put(key,softReference);
    }

    @Override
    public Bitmap get(String key) {
        SoftReference<Bitmap> bitmapSoftReference = cache.get(key);
        // Returns null both for unknown keys and for entries whose bitmap was already reclaimed;
        // the cleared reference stays in the map.
        return bitmapSoftReference == null ? null : bitmapSoftReference.get();
    }
}
