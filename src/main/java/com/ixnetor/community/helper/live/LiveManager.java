/*
 * Starts a live broadcast: it gets the live configuration from LiveConfigHelper, cached or
 * fetched. On success it hands the config and the calling view to BaseLiveFragment.startLive. On
 * failure it shows the error text as a toast.
 */
package com.ixnetor.community.helper.live;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.entity.net.RespLiveConfig;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;

public class LiveManager {

	private static LiveManager instance;

	public static LiveManager getInstance() {
		if (instance == null)
			instance = new LiveManager();
		return instance;
	}
	//开播
	public void startLive(final BaseView baseView){
		LiveConfigHelper.getInstance().getLiveConfig(new LiveConfigHelper.LiveConfigCallback() {
			@Override
			public void onFail(String msg) {
				ToastUtils.show(msg);
			}

			@Override
			public void onSuccess(RespLiveConfig.ConfigBean bean) {
				BaseLiveFragment.startLive(baseView, bean);
			}
		});
	}

}
