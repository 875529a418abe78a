/*
 * Week star ranking page on top of RankListBaseFragment. initDiff sets viewType to 7, the tab
 * titles go to the top-three view, and tab switches are passed to the presenter. A day-list
 * request and the fragment becoming visible both call presenter.getWeekStarRankList(true). The
 * week, month and general data requests do nothing here.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

import java.util.List;

public class WeekStarRankFragment extends RankListBaseFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {

    @Override
    public void initDiff() {
        viewType = 7;
    }

    @Override
    public void setTabTitleList(List<String> mTabTitleList) {
        richCharmTopThreeView.setWeekStarTabList(mTabTitleList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden state is stored first so the base class sees it, and the list reloads each
        // time the fragment is shown.
        this.hidden = hidden;
        if (!hidden) {
            presenter.getWeekStarRankList(true);
        }
    }

    @Override
    protected void weekStarRankListSwitchTab() {
        presenter.getWeekStarRankListSwitchTab();
    }

    @Override
    public void requestWeekList() {

    }

    @Override
    public void requestMonthList() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void requestDayList() {
        presenter.getWeekStarRankList(true);
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        // The empty tip is set to the week star text on every call, whether the list is empty or
        // not.
        binding.layoutEmpty.ytvEmptyTips.setText(getString(R.string.week_star_list_empty_tips));
        setEmptyVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

}
