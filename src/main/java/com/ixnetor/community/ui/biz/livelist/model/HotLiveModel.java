/*
 * Hot-list model that overrides the typed home-page request and picks one of two HttpUtils calls
 * by an int stored under "chaeckFlag".
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.contract.HotLiveContract$Model;

/**
 * 热门直播
 */
public class HotLiveModel extends CommonModelImpl implements HotLiveContract$Model {

	@Override
	public ObservableWrapper<HomePageRoomDataBean> requestHomePageHouseByType(boolean isRefresh,String userId, int page, int pageSize,int type,long lastTime,String tag) {
		//本地标志为1时改用requestHomepageHouseByType2
		if(SharedPrefUtils.readInt("chaeckFlag") == 1){
			// Taken only when the stored value is exactly 1.
			return HttpUtils.requestHomepageHouseByType2(userId, page, pageSize,type,tag);
		}else{
			// Neither branch passes isRefresh or lastTime, so only userId, page, pageSize, type
			// and tag reach the request.
			return HttpUtils.requestHomepageHouseByType(userId, page, pageSize,type,tag);
		}
	}
}
