/*
 * Nearby-live model: besides the inherited typed request, it forwards one page request with lat
 * and lng as strings, a radius, a city and the user id to HttpUtils.requestNearByUserList, in the
 * same order it receives them.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.contract.NearByLiveContract$Model;

/**
 * 附近直播
 */
public class NearByLiveModel extends CommonModelImpl implements NearByLiveContract$Model {

	@Override public ObservableWrapper<HomePageRoomDataBean> requestNearyByLive(boolean isRefresh, int page, int pageSize, String lat, String lng, int radius, String city, String userId) {
		return HttpUtils.requestNearByUserList(isRefresh, page, pageSize, lat, lng, radius, city, userId);
	}

}
