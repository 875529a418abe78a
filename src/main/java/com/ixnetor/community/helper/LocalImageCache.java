/*
 * Process-wide LRU cache of decoded bitmaps, capped at a quarter of the VM's maximum heap, with
 * each entry weighed in bytes. getAssetsBitmap reads through it: it returns a cached, unrecycled
 * bitmap, and otherwise decodes the asset and stores it under a key prefixed with the method name.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.ixnetor.community.surface_animation.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;

public class LocalImageCache extends LruCache<String, Bitmap> {
    private static LocalImageCache instance;
    private LocalImageCache(){
        // maxMemory is in bytes and sizeOf reports bytes, so the cap is a byte budget; with a 256
        // MB heap it is 64 MB.
        super((int) Runtime.getRuntime().maxMemory() / 4);
    }
    public static LocalImageCache getInstance(){
        if(instance == null){
            instance = new LocalImageCache();
        }
        return instance;

    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // A 1080 by 1920 ARGB_8888 bitmap has 4320 row bytes and so weighs 8,294,400 bytes; about
        // eight of them fill a 64 MB cap.
        int byteCount = value.getRowBytes() * value.getHeight();
        Log.i("呵呵",byteCount + "  -------");
        return byteCount;
    }

    @Override
    public void trimToSize(int maxSize) {
        super.trimToSize(maxSize);

    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }
    public Bitmap getAssetsBitmap(String assetsPath, Context context){
        LogUtils.i("获取图片的路径：" + assetsPath);
        Bitmap bitmap = get("getAssetsBitmap:" + assetsPath);
        if(bitmap != null && !bitmap.isRecycled()){
            LogUtils.i("取到缓存中的bitmap：" + assetsPath);
        }



        // A recycled bitmap counts as a miss and is decoded again, replacing the stale entry under
        // the same key.
        if(bitmap == null || bitmap.isRecycled()) {
            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open(assetsPath);
                bitmap = BitmapFactory.decodeStream(inputStream);
                put("getAssetsBitmap:" + assetsPath, bitmap);
                LogUtils.i("放一个bitmap到缓存中：" + assetsPath);
                LogUtils.i("当前缓存大小：" + size());

            } catch (IOException e) {
                // If the asset can't be opened, the method returns the bitmap found in the cache,
                // or null if there was none.
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return bitmap;
    }
}
