/*
 * Implements every IBitmapListener callback as a no-op, so listeners can extend it and override
 * only the callbacks they use.
 */
package com.ixnetor.common.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapListenerAdapter implements IBitmapListener {
    @Override
    public void getOriginalBitmap(Bitmap originalBitmap) {

    }

    @Override
    public void getBlurBitmap(Bitmap blurBitmap) {

    }

    @Override
    public void onUiThreadFinish(Drawable drawable) {

    }

    @Override
    public void onFail(Exception e) {

    }
}
