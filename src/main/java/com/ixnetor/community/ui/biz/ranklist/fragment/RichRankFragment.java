/*
 * A wealth ranking page built on the base list, with viewType 5. The area comes from
 * RankListHelper each time the page is shown and on its area-change event. Area -1 reloads the
 * period board for the current tab with load-more off. Any other area restarts the paged area list
 * with load-more on, and the period tabs are hidden. requestData picks the nation-wide rich list
 * or the area list; the week, month and day requests call the presenter's period lists directly.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.entity.eventbus.RankListEvent;
import com.ixnetor.community.helper.RankListHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

import java.util.List;

/**
 * 财富总榜页面
 */

public class RichRankFragment extends RankListBaseFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {

    @Override
    public void requestData() {
        binding.layoutEmpty.getRoot().setVisibility(View.INVISIBLE);

        // Whether the area counts as nation-wide is decided by RankListHelper.isNationWide. The
        // cache flag set in getData is passed through.
        if (RankListHelper.isNationWide(areaId))
            presenter.getRichRankList(cache);
        else
            presenter.getAreaRankList(areaId, 1, cache);
    }

    @Override
    public void setTabTitleList(List<String> list) {

    }

    @Override
    public void initDiff() {
        viewType = 5;
    }

    @Override
    public void showEmpty(boolean cleanData) {
        String tips;
        // The tip text depends on whether the area is nation-wide.
        if (RankListHelper.isNationWide(areaId)) {
            tips =  getString(R.string.rich_list_empty_tips);
        } else {
            tips = getString(R.string.area_rank_list_empty_tips);
        }
        binding.layoutEmpty.ytvEmptyTips.setText(tips);
        // Only a true cleanData shows the empty layout; false hides it and brings back the rounded
        // header.
        setEmptyVisibility(cleanData ? View.VISIBLE : View.GONE);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Recorded so bus events are ignored while this page is hidden behind the charm page.
        this.hidden = hidden;
        // Each time the page comes back into view, it rereads the area, since it may have changed
        // while hidden.
        if (!hidden) {
            switchArea();
        }
    }

    @Override
    public void requestWeekList() {
        cleanData();
        presenter.getRichWeekList(true, 0, 1);

    }

    @Override
    public void requestMonthList() {
        presenter.getRichMonthList(true, 1);

    }

    @Override
    public void requestDayList() {
        cleanData();
        // currentList 3 asks for offset -1 (yesterday) and 4 for offset 0 (today). Any other value
        // requests nothing after the clear.
        switch (currentList) {
            case 3:
                presenter.getRichDayList(-1, true);
                break;

            case 4:
                presenter.getRichDayList(0, true);
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(RankListEvent event) {
        // Reacts only to rankListType 5 with evenType 2, and only while visible.
        if (event.rankListType == 5 && event.evenType == 2 && !hidden) {
            switchArea();
        }
    }


    public void switchArea() {

        // The stored rich-list area replaces the local one, so requests use whatever was picked in
        // the chooser.
        areaId = RankListHelper.getInstance().getRichListAreaId();
        if (areaId == -1) {
            refreshNationWideList();
            enableAutoLoadMore(false);
        } else {
            refreshPageOne();
            enableAutoLoadMore(true);
        }
        // Period tabs show only for area -1. Area lists are paged and have no periods.
        showChangeTab(areaId == -1);

    }

    private void refreshNationWideList() {
        // Re-requests the period recorded by the last tab click. For example, currentList 1
        // reloads the week list. If no period matches, it falls back to restarting from page one.
        if (currentList == 1) {
            requestWeekList();
        } else if (currentList == 0) {
            requestMonthList();
        } else if (currentList == 3 || currentList == 4) {
            requestDayList();
        } else
            refreshPageOne();
    }

    private void refreshPageOne() {

        // Resets paging here as well as in cleanData, then requests page 0. requestData picks the
        // nation-wide or area list.
        presenter.currentPage = 0;
        presenter.datakey = "";
        cleanData();
        requestData();
    }


}
