/*
 * Model side of the splash contract, which supplies the launch ad picture as an Observable of
 * Bitmap.
 */
package com.ixnetor.community.ui.biz.splash.contract;

import android.graphics.Bitmap;

import com.ixnetor.common.base.BaseModel;

import io.reactivex.Observable;

public interface SplashContract$Model extends BaseModel {
    Observable<Bitmap> loadLocalAdPic();
}
