/*
 * Live-stream settings screen with a single toggle for the big-eyes/slim-face effect. The toggle's
 * selected state mirrors the value held by SettingManager. A tap sends the opposite value to the
 * server, and SettingManager and the toggle change only once the response reports success. A
 * loading indicator covers the request.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentLiveSettingsBinding;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.net.HttpUtils;

/**
 * 直播端设置
 */
public class LiveSettingsFragment extends YzBaseFragment<FragmentLiveSettingsBinding, NullModel, NullPresenter> {
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		binding.viewBigEyesSlimFace.getItemRightView().setSelected(SettingManager.getInstance().isBigEyesSlimFace());
		binding.viewBigEyesSlimFace.getItemRightView().setOnClickListener(v -> {
			//isSlim 1 大眼瘦脸 0 关闭
            int isSlim = binding.viewBigEyesSlimFace.getItemRightView().isSelected() ? 0 : 1;
            showLoading();
            HttpUtils.requestBigEyesSlimFace(isSlim).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.httpRequestSuccess()){
						// The int goes back into a boolean (1 gives true), and the toggle then
						// rereads SettingManager so the view and the stored setting stay in step.
						SettingManager.getInstance().setBigEyesSlimFace(isSlim != 0);
						binding.viewBigEyesSlimFace.getItemRightView().setSelected(SettingManager.getInstance()
																								 .isBigEyesSlimFace());
               		}else {
						// On an unsuccessful response only the detail toast is shown, and the
						// toggle keeps its old state.
						baseBean.toastDetail();
					}
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Hides the loading indicator that was shown before the request.
                    hideLoading();
                }


            });
		});
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_live_settings;
	}
}
