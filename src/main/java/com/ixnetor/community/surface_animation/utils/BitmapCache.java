package com.ixnetor.community.surface_animation.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Shared bitmap cache of the surface animations, bounded to an eighth of the heap (in KB).
 */
public class BitmapCache extends LruCache<String, Bitmap> {
	private static BitmapCache instance;

	private BitmapCache(int maxSizeKb) {
		super(maxSizeKb);
	}

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
		}
		return instance;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getByteCount() / 1024;
	}
}
