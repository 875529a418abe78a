/*
 * Adapts the rank-list contract's model to network calls. Each method forwards its arguments to a
 * matching HttpUtils request and returns the resulting ObservableWrapper without subscribing to
 * it. Nothing is stored here, so each call builds a new request, and the presenter decides when to
 * subscribe and how to page. Rich, charm, area and invite-income lists come back as
 * OnLineRankListBean, the family list as FamilyRankListBean and the week-star list as
 * WeekStarRankListBean.
 */
package com.ixnetor.community.ui.biz.ranklist.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.ranklist.FamilyRankListBean;
import com.ixnetor.community.entity.ranklist.OnLineRankListBean;
import com.ixnetor.community.entity.ranklist.WeekStarRankListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract$Model;

/**
 * Holds no fields, so one instance can serve any number of requests. Paging state such as the page
 * number and datakey lives with the caller.
 */
public class RankListModel implements RankListMainContract$Model {

    @Override
    public ObservableWrapper<OnLineRankListBean> getRichRankList(boolean isFriend,String datakey,int currentPage){
        // The page is passed through as given. RankListPresenter sends its stored page plus one,
        // so each of its calls fetches the next page.
        return HttpUtils.getRichRankList(isFriend,datakey,currentPage);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getRichDayList(int visitType,boolean isOnline){
        return HttpUtils.getRichDayList(visitType,isOnline);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getRichMonthList(boolean isOnline,int currentUid){
        return HttpUtils.getRichMonthList(isOnline,currentUid);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmMonthList(boolean isOnline,int currentUid) {
        return HttpUtils.getCharmMonthRankList(isOnline,currentUid);
    }
    /**
     * 周富豪榜列表
     * 
     * @param isOnline
     * @param isRich
     */
    @Override
    public ObservableWrapper<OnLineRankListBean> getRichWeekList(boolean isOnline, int isRich, int week) {
        return HttpUtils.getRichWeekList(isOnline,isRich,week);
    }

    /**
     * 魅力排行榜
     * 
     * @param isFriend
     * @param dataKey
     * @param currentPage
     */
    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmRankList(boolean isFriend, String dataKey, int currentPage) {
        return HttpUtils.getCharmRankList(isFriend,dataKey,currentPage);
    }

    /**
     * 魅力日榜请求
     * 
     * @param visitType
     * @param requestFriend
     */
    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmDayList(int visitType, boolean requestFriend) {
        return HttpUtils.getCharmDayRankList(visitType,requestFriend);
    }

    /**
     * 魅力周榜请求
     * 
     * @param week
     * @param isFriend
     */
    @Override
    public ObservableWrapper<OnLineRankListBean> getCharmWeekList(int week, boolean isFriend) {
        return HttpUtils.getCharmWeekList(week,isFriend);
    }

    @Override
    public ObservableWrapper<FamilyRankListBean> getFamilyWeekList  (String dataKey, boolean is_week, int currentPage) {
        // Unlike the rich and charm lists, this page comes back as FamilyRankListBean, whose
        // entries are read from its data field rather than ranklist.
        return HttpUtils.getFamilyWeekList(dataKey,is_week,currentPage);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getAreaRankList(int is_rich, String provinceId, int specifyGender, int currentPage, boolean isThisMouth) {

        return HttpUtils.getAreaRankList(is_rich,provinceId,specifyGender,currentPage,isThisMouth);
    }

    @Override
    public ObservableWrapper<WeekStarRankListBean> getWeekStarRankList(boolean isOnline){
        return HttpUtils.getWeekStarRankList(isOnline);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getInviteIncomRankList(int currentPage, boolean isTodayRrequest) {
        return HttpUtils.getInviteIncomRankList(currentPage,isTodayRrequest);
    }

}
