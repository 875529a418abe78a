/*
 * A process-wide LRU cache of Lottie compositions. Callers use the inherited get and put.
 */
package com.ixnetor.community.helper;

import android.support.v4.util.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * 礼物动画的Lottie合成缓存，按动画类名存取
 */
public class CompositionLruCache extends LruCache<String, LottieComposition> {
    private static CompositionLruCache instance;

    private CompositionLruCache() {
        // sizeOf is not overridden, so 10 is an entry count: at most ten compositions are kept,
        // and the least recently used one is evicted first.
        super(10);
    }

    public static synchronized CompositionLruCache getInstance() {
        if (instance == null) {
            instance = new CompositionLruCache();
        }
        return instance;
    }
}
