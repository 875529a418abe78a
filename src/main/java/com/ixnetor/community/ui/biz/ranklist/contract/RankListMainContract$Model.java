/*
 * Declares the data calls behind the main rank list screen, with one method per ranking (charm,
 * rich, area, invite income, week star, family). Each returns an ObservableWrapper of the bean for
 * that ranking. Every method except getFamilyWeekList takes a cache flag.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.ranklist.FamilyRankListBean;
import com.ixnetor.community.entity.ranklist.OnLineRankListBean;
import com.ixnetor.community.entity.ranklist.WeekStarRankListBean;

public interface RankListMainContract$Model extends  BaseModel {
    
    ObservableWrapper<OnLineRankListBean> getCharmRankList(boolean cache, String datakey, int page);

    ObservableWrapper<OnLineRankListBean> getCharmWeekList(int datakey, boolean cache);

    ObservableWrapper<OnLineRankListBean> getCharmMonthList(boolean cache,int pageNo);

    ObservableWrapper<OnLineRankListBean> getCharmDayList(int datakey, boolean cache);

    ObservableWrapper<OnLineRankListBean> getAreaRankList(int areaId, String datakey, int type, int pageNo, boolean cache);

    ObservableWrapper<OnLineRankListBean> getRichRankList(boolean cache, String datakey, int page);

    ObservableWrapper<OnLineRankListBean> getRichWeekList(boolean cache, int datakey, int page);

    ObservableWrapper<OnLineRankListBean> getRichMonthList(boolean cache,int pageNo);

    ObservableWrapper<OnLineRankListBean> getRichDayList(int datakey, boolean cache);

    ObservableWrapper<OnLineRankListBean> getInviteIncomRankList(int areaId, boolean cache);
    
    ObservableWrapper<WeekStarRankListBean> getWeekStarRankList(boolean cache);

    /**
     * The family ranking is keyed by a week key string and an isThisWeek flag instead of a cache
     * flag, and is paged by pageNo.
     */
    ObservableWrapper<FamilyRankListBean> getFamilyWeekList(String weekKey, boolean isThisWeek, int pageNo);

}
