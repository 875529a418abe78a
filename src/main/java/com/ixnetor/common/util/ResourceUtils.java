/*
 * Static shortcuts that resolve resource ids through the Resources from
 * BaseApplication.getResource(). getAsset is the exception: it reads assets from
 * BaseApplication.context. No method takes a Context argument.
 */
package com.ixnetor.common.util;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.ixnetor.common.base.BaseApplication;

/**
 * 类名称：ResourceUtils
 */
public class ResourceUtils {

    public static int getColor(int resId) {
        return BaseApplication.getResource().getColor(resId);
    }

    @SuppressWarnings("deprecation")
    public static Drawable getDrawable(int resId) {
        // Passes a null theme, so theme attributes inside the drawable are not resolved.
        return ResourcesCompat.getDrawable(BaseApplication.getResource(), resId, null);
    }

    public static String getString(int resId) {
        return BaseApplication.getResource().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getResource().getStringArray(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        // Returns a whole pixel count, whereas getDimensionPixel returns the unrounded float
        // value.
        return BaseApplication.getResource().getDimensionPixelSize(resId);
    }

    public static float getDimensionPixel(int resId) {
        return BaseApplication.getResource().getDimension(resId);
    }

    public static int getIdentifier(String name,String defType, String defPackage) {
        // Returns 0 when no matching resource exists.
        return BaseApplication.getResource().getIdentifier(name, defType, defPackage);
    }

    public static AssetManager getAsset() {
        return BaseApplication.context.getAssets();
    }

    public static Resources getResource() {
        return BaseApplication.getResource();
    }
}
