/*
 * Base model for the live lists: requestHomePageHouseByType passes all seven arguments straight to
 * HttpUtils.requestHomepageHouseByType and returns its wrapped observable. HotLiveModel and
 * NewestLiveModel override it to choose between requests.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.contract.LiveCommonContract$ConmmonModel;

public class CommonModelImpl implements LiveCommonContract$ConmmonModel {
	@Override
	public ObservableWrapper<HomePageRoomDataBean> requestHomePageHouseByType(boolean isRefresh, String userId,
			int page, int pageSize, int type, long lastTime, String tag) {
		return HttpUtils.requestHomepageHouseByType(isRefresh, userId, page, pageSize, type, lastTime, tag);
	}
}
