/*
 * Extends the shared model with a paged nearby-room request that also takes latitude and longitude
 * strings, a verify string and getuserc.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;

public interface NearByLiveContract$Model extends LiveCommonContract$ConmmonModel {
    ObservableWrapper<HomePageRoomDataBean> requestNearyByLive(boolean ignoreCache,int pageNumber, int every_page_size, String myuid, String verify_string, int getuserc,String lat,String lng);
}
