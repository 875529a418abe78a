/*
 * Supplies the splash ad picture. The screen size read from the application context is passed to
 * AdvertisePicHelper, and the resulting Observable is composed with RxSchedulers.io_main() before
 * the presenter subscribes to it.
 */
package com.ixnetor.community.ui.biz.splash.model;

import android.graphics.Bitmap;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.helper.AdvertisePicHelper;
import com.ixnetor.community.ui.biz.splash.contract.SplashContract$Model;

import io.reactivex.Observable;

public class SplashModel implements SplashContract$Model {
    @Override
    public Observable<Bitmap> loadLocalAdPic() {
        return AdvertisePicHelper.getInstance().getLocalLaunchAdPic(ScreenUtils.getScreenWidth(BaseApplication.context), ScreenUtils.getScreenHeight(BaseApplication.context)).compose(RxSchedulers.io_main());
    }
}
