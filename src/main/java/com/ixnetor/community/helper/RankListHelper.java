/*
 * Shared state for the rank list screens. It holds the area id and name chosen for the charm and
 * rich lists, the user's rank id, the current week-star tab and list, and the area list fetched
 * from the server. An area id of -1 means nationwide, and an unset name reads as "全国". getAreaList
 * caches the fetched bean before telling the listener, so getRankListAreaBean returns it only
 * after onSuccess. Before any successful fetch it returns null.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.entity.ranklist.RankListAreaBean;
import com.ixnetor.community.entity.ranklist.WeekStarRankListBean;
import com.ixnetor.community.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class RankListHelper {

    private String charmListAreaName;//apk珍惜榜显示的城市
    private int myRankId;
    private RankListAreaBean rankListAreaBean;
    private String richListAreaName;//apk富豪榜显示的城市

    public void setWeek(int week) {
    }

    /**
     * Public and lazily created by getInstance without a lock. Any code can also read or replace
     * it directly.
     */
    public static RankListHelper rankListHelper;
    public int weekStarCurrentList = 0;
    /**
     * The list object is never replaced. setWeekStarRankList clears and refills it, so a reference
     * taken from getWeekStarRankList sees later updates.
     */
    private List<WeekStarRankListBean.WeekStarRank> weekStarRankList = new ArrayList<>();

    public static RankListHelper getInstance() {
        if (rankListHelper == null) {
            rankListHelper = new RankListHelper();
        }
        return rankListHelper;
    }

    /**
     * -1 is the nationwide sentinel that isNationWide tests for. Both ids start there until a city
     * is chosen.
     */
    private int charmListAreaId = -1;//apk展示的珍惜榜城市id
    private int richListAreaId = -1;//apk展示的富豪榜城市id

    public void setMyRankId(int myRankId) {
        this.myRankId = myRankId;
    }

    public int getMyRankId() {
        return myRankId;
    }


    public RankListAreaBean getRankListAreaBean() {
        return rankListAreaBean;
    }


    public String getCharmListAreaName() {
        // A null name reads as "全国". This matches the -1 default id, so an untouched helper shows
        // nationwide for both lists.
        return charmListAreaName == null ? "全国" : charmListAreaName;
    }

    public String getRichListAreaName() {
        return richListAreaName == null ? "全国" : richListAreaName;
    }

    public int getWeekStarCurrentList() {
        return weekStarCurrentList;
    }

    public void setWeekStarCurrentList(int weekStarCurrentList) {
        this.weekStarCurrentList = weekStarCurrentList;
    }

    public int getCharmListAreaId() {
        return charmListAreaId;
    }

    /**
     * Static and only compares with -1, so it works for either list's id despite the parameter
     * name.
     */
    public static boolean isNationWide(int charmListAreaId) {
        return charmListAreaId == -1;
    }

    public int getRichListAreaId() {
        return richListAreaId;
    }

    public void setCharmListAreaId(int charmListAreaId) {
        this.charmListAreaId = charmListAreaId;
    }

    public void setRichListAreaId(int richListAreaId) {
        this.richListAreaId = richListAreaId;
    }

    public void setCharmListAreaName(String charmListAreaName) {
        this.charmListAreaName = charmListAreaName;
    }

    public void setRichListAreaName(String richListAreaName) {
        this.richListAreaName = richListAreaName;
    }

    /**************************周星榜数据成员**********************************/

    public List<WeekStarRankListBean.WeekStarRank> getWeekStarRankList() {
        return weekStarRankList;
    }

    /**
     * The list is cleared before the empty check. A null or empty argument therefore leaves the
     * list empty instead of keeping stale entries.
     */
    public void setWeekStarRankList(List<WeekStarRankListBean.WeekStarRank> weekStarRankList) {
        this.weekStarRankList.clear();
        if (CollectionsUtils.isEmpty(weekStarRankList)) {
            return;
        }
        this.weekStarRankList.addAll(weekStarRankList);
    }
    /****************************周星榜数据成员********************************/


    public void getAreaList(final GetAreaListListener areaListListener) {
        // The bean is cached only when httpRequestHasData is true. An empty response and a request
        // failure both call onFail and keep the previously cached bean. The listener may be null.
        HttpUtils.getAreaList()
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RankListAreaBean>() {
                    @Override
                    public void onSuccess(RankListAreaBean rankListAreaBean) {
                        if (rankListAreaBean.httpRequestHasData()) {
                            RankListHelper.this.rankListAreaBean = rankListAreaBean;
                            if (areaListListener != null) {
                                areaListListener.onSuccess();
                            }

                        } else {
                            if (areaListListener != null) {
                                areaListListener.onFail();
                            }
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (areaListListener != null) {
                            areaListListener.onFail();
                        }
                    }
                });
    }

    /**
     * Callback for getAreaList. onSuccess means the new bean is already cached on this helper.
     */
    public interface GetAreaListListener {
        void onSuccess();
        void onFail();
    }

}
