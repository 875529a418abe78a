/*
 * Lists the user's daily income in the refreshable list that the treasure income base fragment
 * sets up. initView sets the title and empty tip, puts a new adapter on the base's list and starts
 * the first load. Refresh and load-more both go to the presenter with the argument 1. Only refresh
 * also shows the loading indicator.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentTreasureIncomeLayoutBinding;
import com.ixnetor.community.ui.biz.treasure.adapter.InComeAdapter;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserDailyIncomeContract$View;
import com.ixnetor.community.ui.biz.treasure.model.TreasureUserDailyIncomeModel;
import com.ixnetor.community.ui.biz.treasure.presenter.TreasureUserDailyIncomePresenterImpl;

/**
 * <p>描述 ： 每日收益</p>
 */

public class DailyIncomeFragment extends TreasureIncomeBaseFragment<FragmentTreasureIncomeLayoutBinding, TreasureUserDailyIncomeModel, TreasureUserDailyIncomePresenterImpl>
        implements TreasureUserDailyIncomeContract$View {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) binding.titleBar.getTitleView()).setText(getString(R.string.daily_income));
        // The list is emptied before the adapter is built, so a recreated view starts without
        // entries from an earlier one.
        list.clear();
        mAdapter = new InComeAdapter(list, this);
        mRecyclerView.setAdapter(mAdapter);
        mCommonEmptyView.setEmptyTip(ResourceUtils.getString(R.string.today_is_empty_income));
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        showLoading();
        presenter.refreshIncomeData(1);
    }

    @Override
    protected void onLoadMoreData() {
        presenter.loadMoreIncomeData(1);
    }
}
