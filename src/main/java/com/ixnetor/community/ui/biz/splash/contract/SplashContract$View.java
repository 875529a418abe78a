/*
 * View side of the splash contract: it exposes the launching Intent and receives the outcome of
 * the ad picture load.
 */
package com.ixnetor.community.ui.biz.splash.contract;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ixnetor.common.base.BaseView;

public interface SplashContract$View extends BaseView {

    Intent getIntent();

    void loadLocalAdPicSuccess(Bitmap bitmap);

    void loadLocalAdPicFailed(String reason);
}
