/*
 * Fetches the live-stream configuration from the server and caches it in a lazily created
 * singleton, together with the PK profile from the same response. Later calls with a callback get
 * the cached config at once. Callers receive either the config bean or an error message.
 */
package com.ixnetor.community.helper.live;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespLiveConfig;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.net.HttpUtils;

public class LiveConfigHelper {

	private static LiveConfigHelper instance;
	private RespLiveConfig.ConfigBean config;
	private RespLiveConfig.PkProfile  pkProfile;

	public static LiveConfigHelper getInstance() {
		if (instance == null)
			instance = new LiveConfigHelper();
		return instance;
	}

	/**
	 * 获取直播基础信息
	 */
	public void getLiveConfig(final LiveConfigCallback callback) {
		// With a cached config but a null callback, this falls through to a new request, which
		// refreshes the cache without notifying anyone.
		if (config != null && callback != null) {
			callback.onSuccess(config);
		} else {
			HttpUtils.requestGetLiveConfig("qn").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLiveConfig>() {
						@Override
						public void onSuccess(RespLiveConfig bean) {
							if (bean.httpRequestSuccess()) {
								if (bean.data == null) {
									// A successful response with no data leaves the cache unset
									// and calls neither callback method.
									return;
								}
								// The server flag is saved as a setting, and only a value of 1
								// turns it on.
								SettingManager.getInstance().setBigEyesSlimFace(bean.data.faceeye == 1);
								config = bean.data;
								pkProfile = bean.agoradata;
								if(callback!=null)
								callback.onSuccess(bean.data);
							} else if (callback != null) {
								callback.onFail(bean.getMsg());
							}
						}

						@Override
						public void onFailed(Throwable ex) {
							super.onFailed(ex);
							if (callback != null) {
								// Any transport failure is reported with the same fixed no-network
								// message.
								callback.onFail(ResourceUtils.getString(R.string.net_no_available));
							}
						}
					}
			);
		}
	}

	public RespLiveConfig.PkProfile getPkProfile(){
		return pkProfile;
	}

	public interface LiveConfigCallback {
		//错误信息
		void onFail(String msg);

		void onSuccess(RespLiveConfig.ConfigBean bean);
	}

}
