/*
 * Shows the charm ranking as either a nationwide list or an area list, based on the area id held
 * by RankListHelper. switchArea reads that id. For -1 it turns auto load more off and routes by
 * currentList to the week, month or day request. For any other id it turns auto load more on,
 * resets paging and calls requestData. switchArea runs again whenever the fragment becomes
 * visible, and when a RankListEvent with rankListType 4 and evenType 2 arrives while the fragment
 * is shown.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.entity.eventbus.RankListEvent;
import com.ixnetor.community.helper.RankListHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

import java.util.List;

/**
 * 魅力榜
 *
 */

public class CharmRankFragment extends RankListBaseFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {

    @Override
    public void requestData() {
        // The empty layout is hidden before each request, so an earlier empty state is not shown
        // during loading.
        binding.layoutEmpty.getRoot().setVisibility(View.INVISIBLE);
        if (RankListHelper.isNationWide(areaId)) {
            presenter.getCharmRankList(cache);
        } else {
            presenter.getAreaRankList(areaId, 2, cache);
        }
    }
    
    @Override
    public void initDiff() {
        viewType = 4;
    }

    @Override
    public void showEmpty(boolean show) {
        String tips;
        // The empty tip depends on scope: nationwide text when isNationWide holds, area text
        // otherwise.
        tips = RankListHelper.isNationWide(areaId) ? getString(R.string.charm_list_empty_tips) : getString(R.string.area_rank_list_empty_tips);
        binding.layoutEmpty.ytvEmptyTips.setText(tips);
        setEmptyVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is stored so the event handler skips switchArea while the fragment is hidden.
        this.hidden = hidden;
        if (!hidden) {
            switchArea();
        }
    }

    @Override
    public void requestWeekList() {
        cleanData();
        presenter.getCharmWeekList(0, true);
    }

    @Override
    public void requestMonthList() {
        presenter.getCharmMonthList(true, 1);
    }

    @Override
    public void requestDayList() {
        LogUtils.i("-------CharmRankFragment--------requestDayList");
        cleanData();
        // currentList 3 asks for the day list with key -1 and currentList 4 with key 0. Any other
        // value clears the list and sends no request.
        switch (currentList) {
            case 3:
                presenter.getCharmDayList(-1, true);
                break;
            case 4:
                presenter.getCharmDayList(0, true);
                break;
        }


    }

    @Override
    public void setTabTitleList(List<String> titleList) {

    }

    @Subscribe
    public void onEventMainThread(RankListEvent event) {
        if (event.rankListType == 4 && event.evenType == 2) {
            if (!hidden) {
                switchArea();
            }
        }
    }

    public void switchArea() {

        areaId = RankListHelper.getInstance().getCharmListAreaId();
        if (areaId == -1) {
            enableAutoLoadMore(false);
            refreshNationWideList();
        } else {
            enableAutoLoadMore(true);
            refreshPageOne();
        }

        // The change tab is shown only when the area id is -1.
        showChangeTab(areaId == -1);
    }

    private void refreshNationWideList() {
        if (currentList == 1) {//如果是本周
            requestWeekList();
        } else if (currentList == 0) {//如果是月榜
            requestMonthList();
        } else if (currentList == 3 || currentList == 4) {
            requestDayList();
        }else {
            refreshPageOne();
        }
    }

    private void refreshPageOne() {
        // The presenter's page and data key are reset so that requestData starts again from page
        // zero with an empty key.
        presenter.currentPage = 0;
        presenter.datakey = "";
        cleanData();
        requestData();
    }


}
