/*
 * Drives the rank-list screens. Each get method asks the model for one kind of ranking, subscribes
 * on the UI with a callback chosen by how that list pages, and keeps the handle in
 * lastSubscription so lastRequestUnsubscribe can cancel it. LoadMoreCallback appends pages into
 * dataList and tracks currentPage and datakey, while the day, week, month and invite-income
 * callbacks replace dataList with one page. Family rankings use familyDataList with separate
 * first-page and load-more callbacks. Week-star tabs are kept in the RankListHelper singleton, so
 * switching tabs can reuse them without a request.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.ranklist.FamilyRankListBean;
import com.ixnetor.community.entity.ranklist.OnLineRankListBean;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.entity.ranklist.WeekStarRankListBean;
import com.ixnetor.community.helper.RankListHelper;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RankListPresenter extends RankListMainContract$Presenter {


    /**
     * Number of pages already merged into dataList. LoadMoreCallback and the family load-more
     * callback raise it only for network responses, and a first family page or a datakey change
     * resets it to 1.
     */
    public int currentPage;
    /**
     * Key returned with the last network page. A response carrying a different key makes
     * LoadMoreCallback discard dataList and restart paging.
     */
    public String datakey;
    public List<RankListEntity> dataList = new ArrayList<>();
    /**
     * Handle of the most recent request. Each get method overwrites it, and the callbacks that
     * override onComplete set it back to null.
     */
    private Disposable lastSubscription;
    public List<FamilyRankListBean.FamilyGroupRankBean> familyDataList = new ArrayList<>();
    /**
     * Passed through getWeek when a family page arrives: true stores week 0 in RankListHelper,
     * false stores 1.
     */
    public boolean isThisWeek = true;

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // Each time the screen becomes visible the view is asked to load its data again; hiding it
        // does nothing here.
        if (visible) {
            view.getData();
        }
    }

    /**
     * 富豪榜
     *
     * @param isOnline
     */
    public void getRichRankList(boolean isOnline) {
        // Requests the page after currentPage. With currentPage 0 this asks for page 1, and
        // LoadMoreCallback raises currentPage to 1 once a network page with rows arrives.
        lastSubscription = model.getRichRankList(isOnline, datakey, currentPage + 1).subscribeUiHttpRequest(new LoadMoreCallback());
    }

    public void getRichWeekList(boolean isOnline, int isRich, int week) {
        // Day, week and month lists are not paged: DayWeekListCallBack replaces dataList with
        // whatever single page comes back.
        lastSubscription = model.getRichWeekList(isOnline, isRich, week).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    public void getRichDayList(int visitType, boolean requestFriend) {
        lastSubscription = model.getRichDayList(visitType, requestFriend).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    public void getRichMonthList(boolean isOnline, int currentUid) {
        lastSubscription = model.getRichMonthList(isOnline, currentUid).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    public void getCharmMonthList(boolean isOnline, int currentUid) {

        lastSubscription = model.getCharmMonthList(isOnline, currentUid).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    public void getCharmRankList(boolean isFriend) {
        lastSubscription = model.getCharmRankList(isFriend, datakey, currentPage + 1).subscribeUiHttpRequest(new LoadMoreCallback());
    }

    public void getCharmWeekList(int week, boolean isFriend) {

        lastSubscription = model.getCharmWeekList(week, isFriend).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    public void getCharmDayList(int week, boolean isFriend) {

        lastSubscription = model.getCharmDayList(week, isFriend).subscribeUiHttpRequest(new DayWeekListCallBack());
    }

    public void getFamilyWeekList(String dataKey, boolean is_week, int currentPage) {
        // Uses the caller's currentPage argument, which shadows the field.
        // FamilyDayWeekListCallBack then treats the result as the first page and sets the field to
        // 1.
        lastSubscription = model.getFamilyWeekList(dataKey, is_week, currentPage).subscribeUiHttpRequest(new FamilyDayWeekListCallBack());
    }

    public void getLoadmoreFamilyWeekList(String dataKey, boolean is_week) {
        // Continues from the field's page. After a first page (currentPage 1) this asks for page
        // 2, and the load-more callback appends it to familyDataList.
        lastSubscription = model.getFamilyWeekList(dataKey, is_week, currentPage + 1).subscribeUiHttpRequest(new loadMoreFamilyDayWeekListCallBack());
    }

    public void getWeekStarRankList(boolean isOnline) {
        lastSubscription = model.getWeekStarRankList(isOnline).subscribeUiHttpRequest(new WeekStarRankListCallBack());
    }

    public void getAreaRankList(int is_rich, int specifyGender, boolean isThisMouth) {
        // For a month other than the current one, the page after currentPage is requested, so
        // each call asks for the next page. For the current month the same page is requested
        // again.
        int page = currentPage;
        if (!isThisMouth) {
            page = currentPage + 1;
        }
        lastSubscription =
                model.getAreaRankList(is_rich, datakey, page, specifyGender, isThisMouth).subscribeUiHttpRequest(new LoadMoreCallback());
    }


    /**
     * Cancels only a live request; a null handle (after onComplete) or an already disposed one is
     * left alone.
     */
    public void lastRequestUnsubscribe() {
        if (lastSubscription != null && !lastSubscription.isDisposed()) {
            lastSubscription.dispose();
        }
    }

    public void requestInviteIncomRankListData(int currentPage, boolean isTodayRequest) {
        lastSubscription = model.getInviteIncomRankList(currentPage, isTodayRequest).subscribeUiHttpRequest (new InvitationIncomRankListCallBack());
    }


    /**
     * Maps the today/this-week flag to the week value stored in RankListHelper: true gives 0,
     * false gives 1.
     */
    public int getWeek(boolean isTodayRrequest) {
        if (isTodayRrequest) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 获取周星榜tab 展示数据文本
     *
     * @param weekStarRankList
     * @return
     */
    public List<String> getWeekStarRankListTabTexts(List<WeekStarRankListBean.WeekStarRank> weekStarRankList) {
        // A null or empty input yields an empty, non-null list. Otherwise the result holds one
        // gift name per entry, in list order.
        List<String> tabTexts = new ArrayList<>();
        if (CollectionsUtils.isEmpty(weekStarRankList)) {
            return tabTexts;
        }

        for (int i = 0; i < weekStarRankList.size(); i++) {
            tabTexts.add(weekStarRankList.get(i).getGiftname());
        }
        return tabTexts;
    }

    /**
     * 切换周星榜tab
     *
     */
    public void getWeekStarRankListSwitchTab() {
        // Reuses the week-star lists cached in RankListHelper by the last
        // WeekStarRankListCallBack, together with the tab index stored there.
        List<WeekStarRankListBean.WeekStarRank> weekStarRankList = RankListHelper.getInstance().getWeekStarRankList();
        int position = RankListHelper.getInstance().getWeekStarCurrentList();
        // Any gap in the cache triggers a clear and a fresh fetch with isOnline true: no lists, an
        // index outside 0..size-1, a null entry or an empty ranking.
        if (CollectionsUtils.isEmpty(weekStarRankList) ||
                (position < 0 || weekStarRankList.size() <= position) ||
                weekStarRankList.get(position) == null ||
                CollectionsUtils.isEmpty(weekStarRankList.get(position).getRanklist())) {
            weekStarRankListCleanData();
            getWeekStarRankList(true);
            return;
        }
        // Tab titles are rebuilt from the whole cached list, then dataList is replaced by the
        // selected tab's rankings.
        view.setTabTitleList(getWeekStarRankListTabTexts(weekStarRankList));
        List<RankListEntity> list = weekStarRankList.get(position).getRanklist();
        view.showEmpty(false);
        dataList.clear();
        dataList.addAll(list);
        view.setHeaderData(dataList);
        view.notifyDataSetChanged();
    }

    /**
     * 清除周星榜数据
     */
    public void weekStarRankListCleanData() {
        view.cleanData();
        view.showEmpty(false);
    }

    /**
     * Merges paged rankings for the rich, charm and area lists, where each request asks for the
     * page after currentPage.
     */
    protected class LoadMoreCallback extends RxNetCacheCallbackSubscriber<OnLineRankListBean> {

        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            // These two codes show the empty state; any other failure code is shown as a toast.
            if (errorCode == -7001 || errorCode == -7002) {
                view.showEmpty(true);
            } else {
                toastDetail(errorCode, msg);
            }
        }

        @Override
        public void onException(Throwable e) {
            // An exception only reports the load-more as failed to the view; dataList is left as
            // it was.
            view.loadMoreFailed();
        }

        @Override
        public void onComplete() {
            lastSubscription = null;
        }

        @Override
        public void onRequestAndCache(boolean isCache, OnLineRankListBean data) {
            // Responses without data are ignored. myrank is saved to RankListHelper before the
            // rows are checked, so it is stored even when the page is empty.
            if (data.httpRequestHasData()) {
                RankListHelper.getInstance().setMyRankId(data.myrank);
                if (CollectionsUtils.isEmpty(data.ranklist)) {
                    view.loadMoreNoData();
                } else {
                    view.loadMoreSuccess();
                    // A page is appended when no key is stored yet, when its key matches the
                    // stored one, or when it comes from cache. Example: with an empty key and
                    // currentPage 0, a network page appends and sets currentPage to 1. A later
                    // network page with another key clears dataList, keeps only its own rows and
                    // sets currentPage to 1.
                    if (StringUtils.isEmpty(datakey) || datakey.equals(data.datakey) || isCache) {
                        dataList.addAll(data.ranklist);
                        if (!isCache) {
                            currentPage = currentPage + 1;
                        }
                    } else {
                        dataList.clear();
                        dataList.addAll(data.ranklist);
                        currentPage = 1;
                    }
                    // Only network pages update datakey, so a cached page never changes which key
                    // later pages are compared against.
                    if (!isCache) {
                        datakey = data.datakey;
                    }
                    view.setHeaderData(dataList);
                    // With fewer than 4 rows only the header is updated from dataList and
                    // notifyDataSetChanged is skipped; with 4 or more rows both run.
                    if (data.ranklist.size() < 4) {
                        return;
                    }
                    view.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Handles the first family page: its rows replace familyDataList and paging restarts at 1,
     * while an empty result clears the view and shows the empty state.
     */
    private class FamilyDayWeekListCallBack extends RxNetCacheCallbackSubscriber<FamilyRankListBean> {

        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            toastDetail(errorCode, msg);
        }

        @Override
        public void onException(Throwable e) {
            view.loadMoreFailed();
        }

        @Override
        public void onComplete() {
            lastSubscription = null;
        }

        @Override
        public void onRequestAndCache(boolean isCache, FamilyRankListBean data) {
            if (data.httpRequestHasData()) {
                if (CollectionsUtils.isEmpty(data.data)) {
                    view.cleanData();
                    view.showEmpty(true);
                } else {
                    currentPage = 1;
                    RankListHelper.getInstance().setWeek(getWeek(isThisWeek));
                    view.showEmpty(false);
                    familyDataList.clear();
                    familyDataList.addAll(data.data);
                    view.setHeaderData(familyDataList);
                    view.notifyDataSetChanged();
                }
            }
        }
    }


    private class loadMoreFamilyDayWeekListCallBack extends RxNetCacheCallbackSubscriber<FamilyRankListBean> {
        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            toastDetail(errorCode, msg);
            view.loadMoreFailed();
        }

        @Override
        public void onException(Throwable e) {
            view.loadMoreFailed();
        }

        @Override
        public void onComplete() {
            lastSubscription = null;
        }

        @Override
        public void onRequestAndCache(boolean isCache, FamilyRankListBean data) {
            if (data.httpRequestHasData()) {
                // There are three cases. No rows on an empty list shows the empty state. No rows
                // after earlier pages only reports that there is no more data. Otherwise the rows
                // are appended, and currentPage is raised for network responses only.
                if (CollectionsUtils.isEmpty(data.data) && familyDataList.size() == 0) {
                    view.cleanData();
                    view.showEmpty(true);
                    view.loadMoreNoData();
                } else if (CollectionsUtils.isEmpty(data.data)) {
                    view.loadMoreNoData();
                } else {
                    if (!isCache) {
                        currentPage = currentPage + 1;
                    }
                    view.loadMoreSuccess();
                    RankListHelper.getInstance().setWeek(getWeek(isThisWeek));
                    view.showEmpty(false);


                    familyDataList.addAll(data.data);

                    view.setHeaderData(familyDataList);
                    view.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Handles unpaged day, week, month and charm lists: each response replaces dataList rather
     * than appending.
     */
    private class DayWeekListCallBack extends RxNetCacheCallbackSubscriber<OnLineRankListBean> {

        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            // For these two codes the list is emptied and redrawn under the empty state; other
            // codes are toasted and dataList is kept.
            if (errorCode == -7001 || errorCode == -7002) {
                view.showEmpty(true);
                dataList.clear();
                view.notifyDataSetChanged();
            } else {
                toastDetail(errorCode, msg);
            }
        }

        @Override
        public void onException(Throwable e) {
            view.loadMoreFailed();
        }

        @Override
        public void onComplete() {
            lastSubscription = null;
        }

        @Override
        public void onRequestAndCache(boolean isCache, OnLineRankListBean data) {
            if (data.httpRequestHasData()) {
                RankListHelper.getInstance().setMyRankId(data.myrank);
                if (CollectionsUtils.isEmpty(data.ranklist)) {
                    view.cleanData();
                } else {

                    dataList.clear();
                    dataList.addAll(data.ranklist);
                    view.setHeaderData(dataList);
                    if (data.ranklist.size() < 4) {
                        return;
                    }
                    view.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Stores the week-star lists in RankListHelper, then shows the rankings at the tab index saved
     * there. This callback does not override onComplete, so lastSubscription stays set until the
     * next request overwrites it.
     */
    private class WeekStarRankListCallBack extends RxNetCacheCallbackSubscriber<WeekStarRankListBean> {

        @Override
        public void onFialed(WeekStarRankListBean data) {
            view.loadMoreFailed();
        }

        @Override
        public void onRequestAndCache(boolean isCache, WeekStarRankListBean data) {
            if (data.httpRequestHasData()) {
                RankListHelper.getInstance().setWeekStarRankList(data.getResult());
                List<WeekStarRankListBean.WeekStarRank> weekStarRankList = RankListHelper.getInstance().getWeekStarRankList();
                int position = RankListHelper.getInstance().getWeekStarCurrentList();
                view.setTabTitleList(getWeekStarRankListTabTexts(weekStarRankList));
                // Tabs are set before this check, so an out-of-range index or an empty selected
                // ranking still leaves the tab titles shown over an empty list.
                if (position < 0 || weekStarRankList.size() <= position ||
                        weekStarRankList.get(position) == null ||
                        CollectionsUtils.isEmpty(weekStarRankList.get(position).getRanklist())) {
                    weekStarRankListCleanData();
                    view.showEmpty(true);
                    return;
                }

                dataList.clear();
                view.showEmpty(false);
                dataList.addAll(weekStarRankList.get(position).getRanklist());
                view.setHeaderData(dataList);
                view.notifyDataSetChanged();
            } else {
                // Every failure clears the tabs and list and shows the empty state; only codes
                // other than these two also show a failure toast.
                if (data.code == -7002 || data.code == -7001) {
                    view.setTabTitleList(null);
                    weekStarRankListCleanData();
                    view.showEmpty(true);
                } else {
                    YzToastUtils.showFailed(data.code, data.msg);
                    view.setTabTitleList(null);
                    weekStarRankListCleanData();
                    view.showEmpty(true);
                }
            }
        }
    }

    /**
     * Loads the invite-income ranking as one unpaged list that replaces dataList; the request's
     * page comes from the caller, not the currentPage field.
     */
    private class InvitationIncomRankListCallBack extends RxNetCacheCallbackSubscriber<OnLineRankListBean> {

        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            if (errorCode == -1503) {
                view.showEmpty(true);
            } else {
                toastDetail(errorCode, msg);
            }
        }

        @Override
        public void onException(Throwable e) {
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onRequestAndCache(boolean isCache, OnLineRankListBean data) {
            if (data.httpRequestHasData()) {
                RankListHelper.getInstance().setMyRankId(data.myrank);

                if (CollectionsUtils.isEmpty(data.ranklist)) {
                    view.cleanData();
                } else {
                    dataList.clear();
                    dataList.addAll(data.ranklist);
                    view.setHeaderData(dataList);
                    if (data.ranklist.size() < 4) {
                        return;
                    }
                    view.notifyDataSetChanged();
                }
            } else if (data.httpRequestSuccess()) {
                view.showEmpty(true);
            }
        }
    }
}
