/*
 * Splash screen view that binds its layout to SplashPresenter, which runs the launch flow. It
 * shows or hides the ad image depending on the local ad picture result the presenter reports.
 */
package com.ixnetor.community.ui.biz.splash.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ActivitySplashBinding;
import com.ixnetor.community.ui.biz.splash.contract.SplashContract$View;
import com.ixnetor.community.ui.biz.splash.model.SplashModel;
import com.ixnetor.community.ui.biz.splash.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashModel, SplashPresenter> implements SplashContract$View {
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initPresenter() {
        binding.setPresenter(presenter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }


    /**
     * Makes the ad image visible, then sets the bitmap on it.
     */
    @Override
    public void loadLocalAdPicSuccess(Bitmap bitmap) {
        binding.yivAdvertise.setVisibility(View.VISIBLE);
        binding.yivAdvertise.setImageBitmap(bitmap);
    }

    /**
     * INVISIBLE hides the ad image but keeps its layout space. The reason is logged with the
     * activity name appended.
     */
    @Override
    public void loadLocalAdPicFailed(String reason) {
        binding.yivAdvertise.setVisibility(View.INVISIBLE);
        LogUtils.e(reason + " SplashActivity");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
