/*
 * Abstract presenter shared by single-live list screens. Subclasses supply the live type and the
 * list type, run refresh and load-more, and handle item clicks. The default helpers decide whether
 * the city widgets on each list item are visible.
 */
package com.ixnetor.community.ui.biz.singlelive.base.contract;

import android.view.View;

import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.RespSingleLiveBean;

public abstract class SingleLiveContract$Presenter<M extends SingleLiveContract$Model, V extends SingleLiveContract$View> extends BasePresenter<M, V> {

    /**
     * 类型
     */
    public abstract int getType();

    /**
     * SingleLive类型：视频，语音
     */
    public abstract int getSingleLiveType();

    /**
     * 刷新数据
     */
    public abstract void refreshData();

    /**
     * 加载更多数据
     */
    public abstract void loadMoreData();

    /**
     * 获取城市位置ui是否需要展示
     */
    public int getCityShadowLayoutVisible(RespSingleLiveBean.ResultsBean resultsBean) {
        return View.VISIBLE;
    }

    public abstract int getVerifyVisible(RespSingleLiveBean.ResultsBean resultsBean);

    /**
     * Shows the city icon only when the item is non-null and has a non-empty city name, so a null
     * item or a blank city gives GONE.
     */
    public int getCityIconVisible(RespSingleLiveBean.ResultsBean resultsBean) {
        if (resultsBean != null && StringUtils.isNotEmpty(resultsBean.getCityName())) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public abstract void itemClick(int position);
}
