/*
 * The one network source for every 1v1 list: the presenter's type codes and paging values go
 * straight to HttpUtils.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.contract;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Model;

/**
 * 1v1列表数据：视频和语音的各个列表共用
 */
public class ActivelyVideoLiveContract$Model implements SingleLiveContract$Model<RespSingleLiveBean> {

    @Override
    public ObservableWrapper<RespSingleLiveBean> getDataByType(int singleLiveType, int type, int pn, int ps, String cityCode, String cityName) {
        // The argument order differs from this method's: page and page size come first, then live
        // type, list type, city code and city name.
        return HttpUtils.getSingleLiveDataByType(pn, ps, singleLiveType, type, cityCode, cityName);
    }
}
