package com.ixnetor.common.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Callbacks of an image load: the drawable once shown, and on request the loaded image as a bitmap
 * and its blurred form.
 */
public interface IBitmapListener {
    void getOriginalBitmap(Bitmap originalBitmap);

    void getBlurBitmap(Bitmap blurBitmap);

    void onUiThreadFinish(Drawable drawable);

    void onFail(Exception e);
}
